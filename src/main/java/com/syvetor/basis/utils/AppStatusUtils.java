package com.syvetor.basis.utils;

/**
 * The app-wide switch that the server config turns on; kept in the CacheManager store.
 */
public class AppStatusUtils {

    private static final String KEY_SWITCH = "app_status_switch";

    private static final AppStatusUtils INSTANCE = new AppStatusUtils();

    public static AppStatusUtils getInstance() {
        return INSTANCE;
    }

    /**
     * False until the switch is stored as true. It is read fresh on each call.
     */
    public boolean isSwitchOn() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(KEY_SWITCH, false);
    }
}
