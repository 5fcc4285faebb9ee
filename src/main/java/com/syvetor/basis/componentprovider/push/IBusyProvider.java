package com.syvetor.basis.componentprovider.push;

import unnamed.ResultCallback;

/**
 * Says whether the app is busy, and tells listeners when that changes.
 */
public interface IBusyProvider {
    boolean isBusy();

    /**
     * Each added listener is to be removed with the same object when its owner goes.
     */
    void addStatusListener(ResultCallback<Boolean> listener);

    void removeStatusListener(ResultCallback<Boolean> listener);
}
