package com.telmeno.core.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatManager;

/** Entrance of the SDK's own statistics: events go through the filter into the local cache, then up in batches. */
public final class StatisticsReporter {

    /**
     * volatile for the double-checked locking in getInstance().
     */
    private static volatile StatisticsReporter instance;
    /** A value the server handed out at launch; each event carries it. */
    private static volatile String launchValue;

    private final StatManager statManager;

    private StatisticsReporter(Context context) {
        statManager = StatManager.getInstance(context);
    }

    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    // Only the application context is kept, so a passed-in Activity is not held.
                    instance = new StatisticsReporter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it applies to every instance. Setting null or empty stops adding the value to
     * events.
     */
    public static void updateValue(String value) {
        launchValue = value;
    }

    public void report(String eventName, JSONObject params) {
        // A given params object is changed in place: the caller's object gets launchValue added.
        JSONObject data = params == null ? new JSONObject() : params;
        if (!TextUtils.isEmpty(launchValue)) {
            try {
                data.put("launchValue", launchValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        statManager.report(eventName, data);
    }

    /** An ad error: its type, the ad position, scene and page, and the message. */
    public void report(int type, String positionId, String sceneId, String pageId, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("positionId", positionId);
            data.put("sceneId", sceneId);
            data.put("pageId", pageId);
            data.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through report(String, JSONObject), so the launch value is added here too.
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public void reportError(int type, String positionId, String sceneId, String pageId, String message) {
        // Same as report(int, ...).
        report(type, positionId, sceneId, pageId, message);
    }
}
