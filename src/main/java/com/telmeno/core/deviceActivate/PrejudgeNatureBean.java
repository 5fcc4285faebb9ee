package com.telmeno.core.deviceActivate;

/** The server's guess, before activation, whether the device is natural traffic. */
public class PrejudgeNatureBean {

    /**
     * False until set, as for any unset boolean field.
     */
    public boolean isNatureChannel;
}
