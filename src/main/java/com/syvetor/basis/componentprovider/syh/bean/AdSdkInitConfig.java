package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The ad SDK's init settings; unset fields stay false or null.
 */
public class AdSdkInitConfig {
    public boolean debugMode;
    public boolean androidQAdapted;
    public String token;
}
