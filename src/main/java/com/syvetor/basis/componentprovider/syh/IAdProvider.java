package com.syvetor.basis.componentprovider.syh;

import android.content.Context;

import androidx.fragment.app.Fragment;

import unnamed.AdViewCallbacks;

public interface IAdProvider {
    /**
     * The widget comes back through callback as a fragment, with the listener for its lifecycle.
     */
    void loadDrawWidget(Context context, boolean autoPlay, int count, AdViewCallbacks callbacks, DrawWidgetCallback callback);

    void onAdSdkInitFinished();

    interface DrawWidgetCallback {
        void onWidget(Fragment widget, AdViewCallbacks.AdLifecycleListener listener);
    }
}
