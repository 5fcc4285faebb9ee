package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * Base of the app's API clients: a Volley queue, the product id, the common parameters, and where the
 * service lives (base URL + service name).
 */
public abstract class BaseNetController {

    protected Context context;
    protected RequestQueue requestQueue;
    protected String productId;
    protected JSONObject baseParams;

    public BaseNetController(Context context) {
        // The application context is kept, so a controller built from an Activity does not hold
        // that Activity.
        this.context = context.getApplicationContext();
        // Each controller starts its own Volley queue.
        this.requestQueue = RequestQueueFactory.newRequestQueue(this.context);
        this.productId = NetUtils.getProductId(this.context);
        this.baseParams = NetUtils.getBaseParams(this.context);
    }

    protected String getServiceName() {
        // Empty by default, so getHost is just the base URL, because join returns the base for an
        // empty part.
        return "";
    }

    protected String getBaseUrl() {
        return NetConfig.getBaseUrl(context);
    }

    protected String getHost() {
        return NetUtils.join(getBaseUrl(), getServiceName());
    }

    protected String getBasePath() {
        return getServiceName();
    }
}
