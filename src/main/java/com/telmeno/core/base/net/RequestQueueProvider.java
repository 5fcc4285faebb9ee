package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The one Volley queue of the SDK's requests (over HttpURLConnection). */
public final class RequestQueueProvider {

    private static volatile RequestQueue requestQueue;

    private RequestQueueProvider() {
    }

    public static RequestQueue getRequestQueue(Context context) {
        // The field is volatile and assigned only after start(), so no thread sees a queue that is
        // not running yet.
        if (requestQueue == null) {
            synchronized (RequestQueueProvider.class) {
                if (requestQueue == null) {
                    // The application context keeps no activity alive. The cache sits in its own
                    // folder under the app's cache dir.
                    File cacheDir = new File(context.getApplicationContext().getCacheDir(), "telmeno_net");
                    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
                    queue.start();
                    requestQueue = queue;
                }
            }
        }
        return requestQueue;
    }
}
