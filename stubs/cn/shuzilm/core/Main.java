// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core.Main), which no registry serves. It keeps one random id per
// installation in the app's SharedPreferences and answers getQueryID with it; before init it answers null.
package cn.shuzilm.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    private static final String TAG = "shuzilm";
    private static final String PREFS = "shuzilm_core";
    private static final String KEY_ID = "query_id";
    private static final Map<String, String> config = new HashMap<>();
    private static String appKey;

    public static void init(Application application, String key) {
        appKey = key;
        Log.i(TAG, "init " + key);
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        String id = null;
        if (appKey != null && !appKey.isEmpty()) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, id).apply();
            }
        }
        Log.i(TAG, "query id " + id + " config " + config);
        listener.handler(id);
    }
}
