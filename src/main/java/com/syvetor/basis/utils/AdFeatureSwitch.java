package com.syvetor.basis.utils;

/**
 * The ad SDK's feature switch, kept in the CacheManager store (off by default).
 */
public class AdFeatureSwitch {

    private static final String KEY_ENABLED = "ad_feature_switch";

    /**
     * False until true is stored under this key.
     */
    public static boolean isEnabled() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(KEY_ENABLED, false);
    }
}
