package com.telmeno.core.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SensorsDataHelper {

    private SensorsDataHelper() {
    }

    /** Copies each property of source into dest (a property that dest already has takes source's value). */
    public static void mergeProperties(JSONObject source, JSONObject dest) {
        // If either side is null, nothing is copied and no error is raised.
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Values are put by reference, so nested objects end up shared by source and dest.
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
