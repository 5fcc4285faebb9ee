package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdResult;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;

/**
 * One request made through the syh service: loaded, shown and released by its caller.
 */
public interface SyhTask {
    /**
     * RequestCallback methods do nothing by default, so a callback overrides only the events it
     * needs.
     */
    void setCallback(RequestCallback callback);

    void load();

    void refresh();

    void show(Activity activity);

    void pause();

    void resume();

    void destroy();

    void release();

    boolean isReady();

    RequestConfig getRequestConfig();

    AdResult getAdResult();

    <T> T getResult();

    void start();

    void cancel();
}
