package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * A started Volley queue over HttpURLConnection, with its disk cache in the app's cache folder.
 */
public class RequestQueueFactory {

    public static RequestQueue newRequestQueue(Context context) {
        // Every queue built here puts its disk cache in the same "volley" folder.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Started here, so callers can add requests at once without calling start().
        queue.start();
        return queue;
    }
}
