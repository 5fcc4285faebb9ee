package com.syvetor.basis.utils;

import android.util.Log;

import com.syvetor.vipgift.AppConfig;

import java.util.Arrays;

/**
 * The app's log: written in debug builds or when logging is switched on in AppConfig.
 */
public class LogUtils {

    private static boolean enabled() {
        return AppConfig.LOG_ENABLED || DebugUtils.isDebug();
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void a(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logSummary(String tag, String msg) {
        info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled() && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled() && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled() && msg != null) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled() && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void logThrowable(String tag, Throwable throwable, Object... args) {
        if (enabled()) {
            Log.e(tag, args == null || args.length == 0 ? String.valueOf(throwable) : Arrays.toString(args), throwable);
        }
    }
}
