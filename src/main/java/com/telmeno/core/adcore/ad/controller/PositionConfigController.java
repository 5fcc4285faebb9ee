package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPositionListener;

/**
 * Asks the ad server for the configuration of an ad position: the sources to load, in order.
 */
public class PositionConfigController extends BaseNetController {

    /**
     * One controller per process, built on the application context, so no Activity is held.
     */
    private static PositionConfigController instance;

    private PositionConfigController(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized PositionConfigController getInstance(Context context) {
        if (instance == null) {
            instance = new PositionConfigController(context);
        }
        return instance;
    }

    public void fetchPositionConfig(String positionId, AdPositionListener listener) {
        JSONObject body = new JSONObject();
        try {
            // The listener hears an error even on this path, so every call gets exactly one
            // answer.
            body.put("positionId", positionId);
        } catch (JSONException e) {
            listener.onError(-1, e.getMessage());
            return;
        }
        // POST with the position id as the JSON body; the answer arrives through the listeners
        // below.
        requestBuilder().url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))).json(body)
                .method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) response -> onResponse(response, listener))
                .fail((Response.ErrorListener) error -> onError(error, listener))
                .build().request();
    }

    private static void onResponse(JSONObject response, AdPositionListener listener) {
        PositionConfigBean bean;
        try {
            // A malformed body reaches the listener as onError(-1, ...) instead of throwing out of
            // the response callback.
            bean = JSON.parseObject(response.toString(), PositionConfigBean.class);
        } catch (RuntimeException e) {
            listener.onError(-1, e.getMessage());
            return;
        }
        listener.onConfigLoaded(bean);
    }

    private static void onError(VolleyError error, AdPositionListener listener) {
        // -1 when no HTTP response came back, as with a timeout or no connection; otherwise the
        // HTTP status.
        int code = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
        listener.onError(code, error.getMessage());
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
