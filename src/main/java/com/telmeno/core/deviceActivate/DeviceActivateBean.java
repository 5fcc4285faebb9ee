package com.telmeno.core.deviceActivate;

/** The server's answer to the device activation: the channel it counts the device to and whether it is natural traffic. */
public class DeviceActivateBean {

    public String activityChannel;
    /**
     * A primitive, so false when the answer leaves it out.
     */
    public boolean isNatureChannel;
    public String winningIdea;
}
