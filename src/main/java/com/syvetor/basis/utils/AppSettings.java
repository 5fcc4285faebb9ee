package com.syvetor.basis.utils;

/**
 * The user's and the app's own settings, kept in the CacheManager store.
 */
public class AppSettings {

    private static final String KEY_NEWS = "app_settings_news";
    private static final String KEY_PRIVACY = "app_settings_privacy";
    private static final String KEY_PHONE_BOUND = "app_settings_phone_bound";
    private static final String KEY_DEBUG_CODE = "app_settings_debug_code";
    private static final String KEY_REQUEST_FLAG = "app_settings_request_flag";

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * A new CacheManager on each call, all on one file, so a value written through any of them is
     * seen here.
     */
    private CacheManager store() {
        return CacheManager.getInstance(AppContextHolder.getContext());
    }

    public boolean isNewsEnabled() {
        // News defaults to on. The other flags default to false and the ints to 0.
        return store().getBoolean(KEY_NEWS, true);
    }

    public void setNewsEnabled(boolean enabled) {
        store().putBoolean(KEY_NEWS, enabled);
    }

    public boolean isPrivacyAgreed() {
        return store().getBoolean(KEY_PRIVACY, false);
    }

    /**
     * Only ever stores true: nothing here withdraws the agreement.
     */
    public void agreePrivacy() {
        store().putBoolean(KEY_PRIVACY, true);
    }

    public boolean isPhoneBound() {
        return store().getBoolean(KEY_PHONE_BOUND, false);
    }

    public void setPhoneBound(boolean bound) {
        store().putBoolean(KEY_PHONE_BOUND, bound);
    }

    public int getDebugCode() {
        return store().getInt(KEY_DEBUG_CODE, 0);
    }

    public int getRequestFlag() {
        return store().getInt(KEY_REQUEST_FLAG, 0);
    }
}
