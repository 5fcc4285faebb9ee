package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** The app's own statistics that the SDK's events are handed to as well. */
public interface IThirdPartyStatistics {

    /**
     * Gets the same event key and data that the SDK's own statistics carry.
     */
    void execUpload(Context context, String eventKey, JSONObject data);
}
