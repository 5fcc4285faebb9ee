// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI), which no registry serves:
// events are kept in memory with their properties and written to the log; nothing is sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsDataAPI {

    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** One tracked event: its name, a copy of its properties, the distinct id it was tracked under and when. */
    public static final class TrackedEvent {
        public final String event;
        public final JSONObject properties;
        public final String distinctId;
        public final long time;

        TrackedEvent(String event, JSONObject properties, String distinctId, long time) {
            this.event = event;
            this.properties = properties;
            this.distinctId = distinctId;
            this.time = time;
        }
    }

    private final List<TrackedEvent> events = new ArrayList<>();
    private boolean dataCollectEnabled;
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
        Log.i(TAG, "data collection enabled");
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
        Log.i(TAG, "identify " + distinctId);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (org.json.JSONException e) {
            copy = new JSONObject();
        }
        events.add(new TrackedEvent(eventName, copy, distinctId, System.currentTimeMillis()));
        Log.i(TAG, "track " + eventName + " " + copy + " distinct_id=" + distinctId
                + (dataCollectEnabled ? "" : " (collection not yet enabled)"));
    }

    /** The events tracked so far, oldest first (what the SDK would have queued for upload). */
    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
