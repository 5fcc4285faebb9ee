// Stand-in for the Sensors Analytics fragment hooks (com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper)
// that its Gradle plugin wove into fragments: a resumed fragment is tracked as "$AppViewScreen" through SensorsDataAPI,
// the other lifecycle hooks are written to the log.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTrackHelper {

    private static final String TAG = "FragmentTrackHelper";

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        Log.d(TAG, "view created " + name(fragment));
    }

    public static void trackFragmentResume(Object fragment) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", name(fragment));
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", properties);
    }

    public static void trackFragmentPause(Object fragment) {
        Log.d(TAG, "pause " + name(fragment));
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "visible hint " + isVisibleToUser + " " + name(fragment));
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "hidden " + hidden + " " + name(fragment));
    }

    private static String name(Object fragment) {
        return fragment == null ? null : fragment.getClass().getName();
    }
}
