package com.telmeno.core.adcore.ad.controller;

import android.view.View;

/**
 * Destroys an ad view's SDK object once the container it was put into leaves the window.
 */
public class ViewDetachHelper {

    public static void bindDestroy(View container, View adView, Runnable onDestroy) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removed first, so the destroy runs at most once per bind.
                v.removeOnAttachStateChangeListener(this);
                // Skipped when the ad view has been moved out of this container, so only an ad
                // still inside it is destroyed.
                if (adView.getParent() == container) {
                    onDestroy.run();
                }
            }
        });
    }
}
