package com.telmeno.core.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The CSJ splash "click eye": once the splash closes, its view shrinks into a small window in a corner of the
 * screen. Holds the splash being shown that way until {@link #release()}.
 */
public class ClickEyeManager {

    /**
     * One instance for the whole app; the splash and views it holds stay referenced until
     * release() clears them.
     */
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean readyToShow;

    public interface ClickEyeCallback {
        void onProgress(int progress);

        void onReady();
    }

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void bind(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    public boolean isClickEyeShowing() {
        // Showing needs both the ready flag and a splash view that is still attached, so a
        // detached view ends it even before release().
        return readyToShow && splashView != null && splashView.isAttachedToWindow();
    }

    /**
     * Shrinks {@code view} towards the bottom right corner of {@code container}, then calls back ready.
     */
    public void playTransition(View view, ViewGroup container, ClickEyeCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            // Shrinks from full size to 30 %: progress 50 gives 1 - 0.7 * 0.5 = 0.65, progress 100
            // gives 0.3.
            float scale = 1f - 0.7f * progress / 100f;
            // The pivot is the container's bottom right corner, read on every frame, so the view
            // shrinks toward that corner at the container's current size.
            view.setPivotX(container.getWidth());
            view.setPivotY(container.getHeight());
            view.setScaleX(scale);
            view.setScaleY(scale);
            callback.onProgress(progress);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so onReady runs either way.
                callback.onReady();
            }
        });
        animator.start();
    }

    public void release() {
        splashAd = null;
        splashView = null;
        decorView = null;
        readyToShow = false;
    }
}
