package com.telmeno.core.base.net;

import org.json.JSONObject;

public final class NetJsonUtils {

    private NetJsonUtils() {
    }

    /** A copy of the object, safe to hand to another thread; an empty object for null. */
    public static JSONObject prepare(JSONObject json) {
        if (json == null) {
            // null and text that does not parse back both give an empty object, so callers cannot
            // tell them apart.
            return new JSONObject();
        }
        try {
            // A round trip through text, so nested objects and arrays are new as well.
            return new JSONObject(json.toString());
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }
}
