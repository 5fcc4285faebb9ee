package com.syvetor.basis.componentprovider.account;

import android.app.Activity;

import unnamed.AdStateListener;

public interface IAuthProvider {
    /**
     * Needs an Activity to start from; the outcome comes back through listener.
     */
    void authorize(Activity activity, AdStateListener listener);
}
