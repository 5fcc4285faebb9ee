package com.telmeno.core.base.net;

public interface NetCallback<T> {

    void onSuccess(T result);

    /**
     * Called instead of onSuccess, with a text describing the failure.
     */
    void onFail(String error);
}
