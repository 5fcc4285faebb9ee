package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

/** A request with a JSON answer (a text answer when it sends no body). */
public class NetRequest extends BaseNetRequest<NetRequest, Object> {

    /**
     * The settings the builder collected are taken over by the base class. Subclasses pass their
     * own builder through unchanged.
     */
    protected NetRequest(Builder builder) {
        super(builder);
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Same as requestBuilder. Each call gives a fresh builder on the shared queue.
     */
    public static Builder builder(Context context) {
        return requestBuilder(context);
    }

    public static class Builder extends BaseBuilder {

        protected Builder(Context context) {
            // Every request built here goes on the one queue of RequestQueueProvider, which the
            // first builder creates.
            super(context, RequestQueueProvider.getRequestQueue(context));
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject json) {
            this.postParams = json;
            return this;
        }

        public Builder jsonArray(JSONArray array) {
            this.postArray = array;
            return this;
        }

        public Builder success(Response.Listener<?> listener) {
            this.listener = listener;
            return this;
        }

        public Builder fail(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder timeout(int timeoutMs) {
            // This replaces any policy given to retryPolicy, and the last of the two calls wins.
            // Volley's default retry count and backoff stay; only the timeout changes.
            this.retryPolicy = new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            return this;
        }

        @Override
        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
