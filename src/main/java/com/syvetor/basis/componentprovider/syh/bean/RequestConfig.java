package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.syh.RequestCallback;

/**
 * What a {@link com.syvetor.basis.componentprovider.syh.SyhTask} is created for: the context, the position (also set as
 * ad position, slot or code), the content url or value, the container to show in, the cache key and the callback.
 */
public class RequestConfig {
    private Context context;
    private String posId;
    private String url;
    private String value;
    private ViewGroup container;
    private String cacheKey;
    private boolean cacheEnabled;
    private RequestCallback callback;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * setActivity and setPlatform only store the Activity as the context; getContext hands it back
     * as a plain Context.
     */
    public void setActivity(Activity activity) {
        setContext(activity);
    }

    public void setPlatform(Activity activity) {
        setContext(activity);
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /**
     * setAdPositionId, setPositionId, setSlotId and setCode all write posId, so the last call
     * wins. For example, setSlotId("a") then setCode("b") leaves "b".
     */
    public void setAdPositionId(String posId) {
        setPosId(posId);
    }

    public void setPositionId(String posId) {
        setPosId(posId);
    }

    public void setSlotId(String posId) {
        setPosId(posId);
    }

    public void setCode(String posId) {
        setPosId(posId);
    }

    public String getUrl() {
        // url wins over value, and value is returned only while url is null. An empty url still
        // wins.
        return url != null ? url : value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
