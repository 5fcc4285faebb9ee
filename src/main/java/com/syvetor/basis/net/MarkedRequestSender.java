package com.syvetor.basis.net;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends a request to a marked URL: its body goes encrypted (see NetRequest).
 */
public class MarkedRequestSender {

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        NetRequest request = new NetRequest(url, body, listener, errorListener);
        // Set before queueing, because getBody reads the flag when the request is sent.
        request.setEncrypted(true);
        // Shares the DefaultRequestSender queue.
        DefaultRequestSender.queue().add(request);
    }
}
