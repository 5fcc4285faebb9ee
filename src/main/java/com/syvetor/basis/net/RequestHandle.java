package com.syvetor.basis.net;

import com.android.volley.Request;

/**
 * What a client method hands back for a request it has queued.
 */
public class RequestHandle {

    private final Request<?> request;

    /**
     * Private, so instances come only from of().
     */
    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }
}
