package com.syvetor.basis.utils;

import unnamed.DeviceInfo2;

/**
 * App-wide configuration: whether ads are on (kept in the CacheManager store) and the extra device info
 * (the web user agent, see DeviceInfo2).
 */
public class GlobalConfig {

    private static final String KEY_AD_ENABLED = "global_config_ad_enabled";

    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled() {
        // Ads are on unless false is stored. The ad switches in AdFeatureSwitch and AdSdkOptions
        // default to off instead.
        return CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(KEY_AD_ENABLED, true);
    }

    public String getExtraInfo() {
        return DeviceInfo2.getExtraInfo(AppContextHolder.getContext());
    }
}
