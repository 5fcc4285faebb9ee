package com.syvetor.basis.utils;

import unnamed.AppLog;

/**
 * The app's log under the names the callers use; AppLog writes it.
 */
public class LogUtils {

    /**
     * log, logDetail and debug all write at debug level; logSummary and info write at info level.
     */
    public static void log(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void logSummary(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        AppLog.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        AppLog.error(tag, msg);
    }

    /**
     * args are ignored; only the throwable is logged.
     */
    public static void logThrowable(String tag, Throwable throwable, Object... args) {
        AppLog.logException(tag, throwable);
    }
}
