package com.syvetor.basis.utils;

/**
 * Whether the app runs fully: the user has agreed to the privacy policy, so its stored data may be read.
 */
public class AppRuntime {

    private static final AppRuntime INSTANCE = new AppRuntime();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * False until agreePrivacy is called. It is read from the store on each call.
     */
    public boolean isReady() {
        return AppSettings.getInstance().isPrivacyAgreed();
    }
}
