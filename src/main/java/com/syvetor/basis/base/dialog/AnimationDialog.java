package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A dialog of the layout {@link #getLayoutResource()}, set up by {@link #init()}, whose content plays
 * {@link #getInAnimation()} when it shows and {@link #getOutAnimation()} before it goes (none when null).
 * {@link #callDismiss()} is where it really goes.
 */
public abstract class AnimationDialog extends Dialog {
    private View contentView;
    private boolean dismissing;

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout_ attributes are dropped; the animations
        // play on this view.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutResource(), null);
        setContentView(contentView);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every show, so a dialog shown again can animate out again.
        dismissing = false;
        AnimationSet in = getInAnimation();
        if (in != null) {
            contentView.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        // A second dismiss while the out animation runs is ignored; dismissNoAnimation still
        // closes at once.
        if (dismissing) {
            return;
        }
        AnimationSet out = getOutAnimation();
        // No out animation, not yet created, or not showing: close at once.
        if (out == null || contentView == null || !isShowing()) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the window goes after the animation callback returns rather than
                // inside it.
                contentView.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    public void dismissNoAnimation() {
        callDismiss();
    }

    /**
     * Every way out ends here. A subclass that overrides it must call super, or the dialog never
     * closes.
     */
    protected void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    protected AnimationSet getInAnimation() {
        // Grows from 80% to full size and fades in.
        return zoom(0.8f, 1f, 0f, 1f);
    }

    protected AnimationSet getOutAnimation() {
        // Shrinks to 80% and fades out.
        return zoom(1f, 0.8f, 1f, 0f);
    }

    private static AnimationSet zoom(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true: scale and fade share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // Scaled about the view's centre.
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(200);
        // Keeps the last frame, so after the out animation the content stays hidden until the
        // window goes.
        set.setFillAfter(true);
        return set;
    }
}
