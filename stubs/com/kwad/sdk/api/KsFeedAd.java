// Stand-in for the Kuaishou ads SDK's KsFeedAd, a loaded template feed ad: its view is a plain one that answers shown
// when attached to a window and clicked when clicked. The ad keeps its (empty) AdInfo in a private field, as the app
// expects when it reads one by reflection.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdInfo;

public class KsFeedAd {
    private final AdInfo adInfo = new AdInfo();
    private AdInteractionListener listener;
    private View feedView;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public View getFeedView(Activity activity) {
        if (feedView == null) {
            feedView = new FrameLayout(activity);
            feedView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
