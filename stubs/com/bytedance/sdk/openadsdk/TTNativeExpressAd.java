// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTNativeExpressAd, a loaded template ad: render answers render success
// with a plain view; the view answers shown when attached to a window, and a click on it answers clicked. Shown as an
// interstitial, it answers shown and then dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        adView = new FrameLayout(context);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        main.post(() -> {
            // Width and height are always 0 here; the SDK passes the rendered ad's size.
            if (listener != null) listener.onRenderSuccess(adView, 0f, 0f);
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    public void showInteractionExpressAd(Activity activity) {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdShow(adView, 0);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
