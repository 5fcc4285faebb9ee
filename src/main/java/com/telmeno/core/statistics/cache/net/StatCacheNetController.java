package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.BufferedStatSender;
import unnamed.StatListener;
import unnamed.StatSink;

/** Caches the statistics events (BufferedStatSender) and posts each batch it hands over to the server. */
public class StatCacheNetController extends BaseNetController implements StatSink, StatListener {

    private final BufferedStatSender sender;

    public StatCacheNetController(Context context) {
        super(context);
        // The sender gets this object as its sink, so its batches come back through onStat().
        sender = new BufferedStatSender(this);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void report(String eventName, JSONObject object) {
        sender.report(eventName, object);
    }

    @Override
    public void flush() {
        sender.flush();
    }

    /**
     * Called by the sender with each batch to upload.
     */
    @Override
    public void onStat(JSONObject batch) {
        // The server's answer goes back to the sender. A failed batch is only logged and is not
        // handed back here.
        requestBuilder()
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .json(batch)
                .method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) sender::add)
                .fail(error -> AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error.getMessage())))
                .build()
                .request();
    }
}
