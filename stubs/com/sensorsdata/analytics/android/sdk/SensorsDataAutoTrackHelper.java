// Stand-in for the Sensors Analytics auto-track hooks (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper)
// that its Gradle plugin wove into the code. Clicks are tracked as "$AppClick" through SensorsDataAPI; the WebView hooks
// only log (the code loads the page itself before calling them).
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    private static final String TAG = "SensorsDataAutoTrack";

    public static void trackViewOnClick(View view) {
        if (view != null) {
            trackClick(view.getClass().getName(), -1);
        }
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        if (adapterView != null) {
            trackClick(adapterView.getClass().getName(), position);
        }
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        if (tab != null) {
            trackClick(tab.getClass().getName(), -1);
        }
    }

    public static void loadUrl2(View webView, String url) {
        Log.d(TAG, "loadUrl " + url);
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        Log.d(TAG, "postUrl " + url + " (" + (postData == null ? 0 : postData.length) + " bytes)");
    }

    private static void trackClick(String elementType, int position) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", elementType);
            if (position >= 0) {
                properties.put("$element_position", String.valueOf(position));
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }
}
