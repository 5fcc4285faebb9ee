package com.syvetor.basis.utils;

import com.syvetor.vipgift.AppConfig;

/**
 * Whether this is a debug build.
 */
public class DebugUtils {

    /**
     * A build-time constant from AppConfig, so it cannot change while the app runs.
     */
    public static boolean isDebug() {
        return AppConfig.DEBUG_ENABLED;
    }
}
