/*
 * Turns a configured network request into one whose answer is handed on as text. builder() returns
 * a Builder whose build() makes this class. createRequest then wraps the shared method, url, body,
 * token and listeners into a BodyRequest, and that request passes each response string to the
 * listener.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/** A request whose answer is handed on as text. */
public class StringNetRequest extends NetRequest {

    protected StringNetRequest(NetRequest.Builder builder) {
        super(builder);
    }

    public static NetRequest.Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    protected Request<?> createRequest(String token, JSONObject jsonRequest) {
        // The JSON object is used over the array when both are set; with neither set, the request
        // is sent without a body.
        String body = jsonRequest != null ? jsonRequest.toString() : requestArray != null ? requestArray.toString() : null;
        return new BodyRequest(method, url, body, token, true, response -> {
            if (listener != null) {
                listener.onResponse(response);
            }
        }, errorListener);
    }

    static class Builder extends NetRequest.Builder {

        Builder(Context context) {
            super(context);
        }

        @Override
        public NetRequest build() {
            return new StringNetRequest(this);
        }
    }
}
