// Stand-in for the Kuaishou ads SDK's KsDrawAd, a loaded full-screen feed ad: its view is a plain one that answers shown
// when attached to a window and clicked when clicked (no video plays). The ad keeps its AdTemplate in a private field,
// as the app expects when it reads one by reflection.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsDrawAd {
    private final AdTemplate adTemplate = new AdTemplate();
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Activity activity) {
        if (drawView == null) {
            drawView = new FrameLayout(activity);
            drawView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
