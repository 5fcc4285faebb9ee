package com.telmeno.core.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Sends the SDK's events to Sensors Analytics. */
public final class SensorsDataTracker {

    private static final SensorsDataTracker INSTANCE = new SensorsDataTracker();

    private SensorsDataTracker() {
    }

    public static SensorsDataTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        // Goes through the library's shared instance; nothing in this class initializes it.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
