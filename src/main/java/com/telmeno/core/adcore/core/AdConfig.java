package com.telmeno.core.adcore.core;

import unnamed.InitCallback;

/**
 * The device id SDK's settings in the ad core's params: its app key and the callback told when it has started
 * (unnamed.SdkUpdater).
 */
public class AdConfig {

    /**
     * Both values are fixed when the params are built; nothing here checks them for null.
     */
    private final String sdkKey;
    private final InitCallback callback;

    public AdConfig(String sdkKey, InitCallback callback) {
        this.sdkKey = sdkKey;
        this.callback = callback;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public InitCallback getCallback() {
        return callback;
    }
}
