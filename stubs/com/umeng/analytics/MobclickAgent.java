// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry serves: keeps the page
// collection mode and writes what it is told to the log; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        Log.i(TAG, "page collection mode " + mode);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "session closed before the process is killed (page mode " + pageMode + ")");
    }
}
