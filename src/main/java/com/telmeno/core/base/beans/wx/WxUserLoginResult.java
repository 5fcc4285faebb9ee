package com.telmeno.core.base.beans.wx;

/** The SDK user after login: its id and where it logged in from. */
public class WxUserLoginResult {

    private String userId;
    /**
     * Read by SdkConfigService.getCity for the statistics; null until set.
     */
    private String currentCity;
    /**
     * Like the other fields, null until its setter is called.
     */
    private String currentIp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }
}
