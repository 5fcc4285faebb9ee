package com.telmeno.core.base.beans.wx;

/** Result of WeChat's authorisation: its code (0 when granted). */
public class WxLoginResult {

    /**
     * A new instance reads 0, that is granted, until a code is set.
     */
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
