package com.telmeno.core.sensorsdata;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

/** Device properties that the statistics events carry. */
public final class SensorsDataUtils {

    private SensorsDataUtils() {
    }

    /** The device's own (portrait) width: the screen's width and height swap when the screen is turned by 90 or 270 degrees. */
    public static int getScreenWidth(int rotation, int width, int height) {
        // A 1920x1080 screen at ROTATION_90 gives width 1080 and height 1920.
        return isTurned(rotation) ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        // ROTATION_0 and ROTATION_180 keep the sizes as they are.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    public static String getDeviceName() {
        // Manufacturer and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The properties every event carries: the system, its version and the device. */
    public static JSONObject getPresetProperty() {
        JSONObject properties = new JSONObject();
        try {
            // None of these puts fails in practice: the keys are fixed and the values are strings.
            // The catch only satisfies the checked exception.
            properties.put("os", "Android");
            properties.put("osVersion", Build.VERSION.RELEASE);
            properties.put("manufacturer", Build.MANUFACTURER);
            properties.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
