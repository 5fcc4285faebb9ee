package com.syvetor.basis.net;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.utils.AppContextHolder;

import org.json.JSONObject;

/**
 * Sends a JSON request on the app's shared Volley queue.
 */
public class DefaultRequestSender {

    private static RequestQueue queue;

    /**
     * Synchronized so that two first callers can't each create and start a queue. Later calls
     * reuse the one queue.
     */
    static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = RequestQueueFactory.newRequestQueue(AppContextHolder.getContext());
        }
        return queue;
    }

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // A null body makes NetRequest a GET.
        queue().add(new NetRequest(url, body, listener, errorListener));
    }
}
