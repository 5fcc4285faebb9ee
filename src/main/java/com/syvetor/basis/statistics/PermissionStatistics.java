package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the steps of the start-up permission request to Sensors Analytics.
 */
public class PermissionStatistics {

    public static void recordPermissionRequest() {
        track("permission_request", null);
    }

    public static void recordPhoneStateRequest() {
        track("phone_state_request", null);
    }

    public static void recordStorageResult(boolean granted) {
        track("storage_permission_result", granted);
    }

    public static void recordPhoneStateResult(boolean granted) {
        track("phone_state_permission_result", granted);
    }

    public static void recordFinish(boolean finished) {
        track("permission_finish", finished);
    }

    /**
     * A null result sends empty properties, with no "result" key. A JSONException is only printed,
     * and the event is still tracked.
     */
    private static void track(String event, Boolean result) {
        JSONObject properties = new JSONObject();
        try {
            if (result != null) {
                properties.put("result", result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
