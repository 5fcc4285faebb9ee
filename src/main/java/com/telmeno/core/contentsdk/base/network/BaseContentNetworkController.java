/*
 * Ties each content network controller's lifetime to its hosting activity. When the context
 * resolves to a ComponentActivity, the controller observes that lifecycle and destroys itself on
 * ON_DESTROY. Subclasses build requests with newContentRequest and attach a response parser with
 * parse.
 */
package com.telmeno.core.contentsdk.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import unnamed.ActivityHelper;

abstract class BaseContentNetworkController extends com.telmeno.core.base.net.BaseNetController implements LifecycleEventObserver {
    /**
     * Non-null only while registered as an observer; destroy clears it so a second destroy does
     * not touch the lifecycle again.
     */
    private Lifecycle mLifecycle;

    protected BaseContentNetworkController(Context context) {
        super(context);

        Activity activity = ActivityHelper.getActivity(context);
        // For any other context no observer is added, and the owner must call destroy itself.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long functionBegin = System.currentTimeMillis();
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391744L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long functionBegin = System.currentTimeMillis();
        // Subclass overrides must call up to this method, or the observer stays registered.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391744L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected ContentRequestBuilder newContentRequest() {
        long functionBegin = System.currentTimeMillis();
        // The builder is bound to the inherited mContext.
        ContentRequestBuilder requestBuilder = ContentRequestBuilder.create(mContext);
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391744L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;
    }

    protected <T> void parse(ParsedJsonRequest<T> request, ResponseParser<T, JSONObject> callback) {
        long functionBegin = System.currentTimeMillis();
        // Only stores the callback on the request; nothing is parsed here.
        request.setParser(callback);
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391744L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
