package com.syvetor.basis.utils;

/**
 * What the app lets the ad SDK use: the device id, the clipboard and random request keys (the last two are switches
 * kept in the CacheManager store, off by default).
 */
public class AdSdkOptions {

    private static final String KEY_CLIPBOARD = "ad_sdk_options_clipboard";
    private static final String KEY_RANDOM_KEY = "ad_sdk_options_random_key";

    /**
     * The same id as DeviceUtils.getDeviceId, asked from the device provider on each call.
     */
    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(AppContextHolder.getContext());
    }

    /**
     * Both switches read false until true is stored.
     */
    public static boolean isClipboardEnabled() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(KEY_CLIPBOARD, false);
    }

    public static boolean isRandomKeyEnabled() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(KEY_RANDOM_KEY, false);
    }
}
