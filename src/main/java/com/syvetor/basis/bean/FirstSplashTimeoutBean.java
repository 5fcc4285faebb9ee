package com.syvetor.basis.bean;

/**
 * The splash timeout (seconds) of one user group, as the server config lists them.
 */
public class FirstSplashTimeoutBean {
    /**
     * Boxed, so a field missing from the config stays null rather than 0.
     */
    public Integer userGroup;
    public Integer timeout;
}
