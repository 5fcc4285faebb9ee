// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves: keeps the app key and
// channel it is given and writes the initialisation to the log when logging is on.
package com.umeng.commonsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Application application, String key, String channelName) {
        appKey = key;
        channel = channelName;
        if (logEnabled) {
            Log.i(TAG, "preInit appkey=" + key + " channel=" + channelName);
        }
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
