// Stand-in for the Kuaishou ads SDK's KsSplashScreenAd, a loaded splash ad: its view is a plain one (a click on it
// answers clicked); attached to a window it answers show start and then show end. The ad keeps its AdTemplate in a
// private field, as the app expects when it reads one by reflection.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsSplashScreenAd {
    private final AdTemplate adTemplate = new AdTemplate();

    KsSplashScreenAd() {
    }

    public View getView(Activity activity, SplashScreenAdInteractionListener listener) {
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Start, then end one main-loop turn later, with no countdown.
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).post(listener::onAdShowEnd);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
