// Stand-in for Umeng crash reporting (com.umeng.umcrash.UMCrash), which no registry serves: keeps the app version and
// the callback; an uncaught exception is written to the log with them and then handed to the handler that was there before.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    private static final String TAG = "UMCrash";
    private static String version;
    private static UMCrashCallback callback;
    private static boolean handlerInstalled;

    public static void setAppVersion(String versionName, String subVersion, String buildId) {
        version = versionName + "/" + subVersion + "/" + buildId;
    }

    public static synchronized void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
        if (handlerInstalled) {
            return;
        }
        handlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            UMCrashCallback current = callback;
            Log.e(TAG, "crash in " + thread.getName() + " version " + version
                    + (current == null ? "" : " extra " + current.onCallback()), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
