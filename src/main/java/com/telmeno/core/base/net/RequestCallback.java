package com.telmeno.core.base.net;

/**
 * The outcome of a request: the answer, or the failure given as a text reason.
 */
public interface RequestCallback<T> {

    void onSuccess(T response);

    void onFail(String reason);
}
