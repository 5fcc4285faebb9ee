package com.telmeno.core.base.net;

import android.content.Context;

/** Base of the classes that call one function of the server: its url, its request builder, and the end of its requests. */
public abstract class BaseNetController {

    protected Context mContext;

    protected BaseNetController(Context context) {
        mContext = context;
    }

    protected abstract String getFunName();

    protected String getHost() {
        return NetUtils.getHost();
    }

    protected String getUrl(String path) {
        // Joins host, function name and path; subclasses choose the function by getFunName and may
        // change the host.
        return NetUtils.buildUrl(getHost(), getFunName(), path);
    }

    /** A builder whose requests end with this controller's {@link #destroy()}. */
    protected NetRequest.Builder requestBuilder() {
        NetRequest.Builder builder = NetRequest.requestBuilder(mContext);
        // Tagging with the controller lets destroy() cancel these requests through
        // cancelAll(this).
        builder.tag = this;
        return builder;
    }

    /** Cancels the requests of this controller that are still under way. */
    public void destroy() {
        RequestQueueProvider.getRequestQueue(mContext).cancelAll(this);
    }
}
