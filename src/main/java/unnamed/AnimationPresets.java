/*
 * Static presets for view animations. The AnimationSet factories only build and return tween sets,
 * and the caller must start them on a view. By contrast, playSpinAndPulse, animateHeight and shake
 * start their animations themselves. makeTransitionBundle packs shared-element scene-transition
 * options into a Bundle for starting an activity. The accelerate and overshoot interpolator fields
 * are shared by every playSpinAndPulse call, and the throwing constructor leaves the static
 * methods as the only way in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用动画
 */
public class AnimationPresets {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 pushes past the end value further than the default OvershootInterpolator
     * tension of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Always throws, so no instance can exist.
     */
    public AnimationPresets() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Pops a view in: alpha goes 0 to 1 over 100 ms while scale grows from 80% to 100% over 150
     * ms. The set's bounce interpolator shapes the curve.
     */
    public static AnimationSet createFadeScaleIn(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // RELATIVE_TO_SELF with 0.5 puts the scale pivot at the view's centre, so the view grows
        // evenly on all sides.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8F, 1.0F, 0.8F, 1.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        alphaAnimation.setDuration(100L);
        scaleAnimation.setDuration(150L);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    /**
     * Scales the view from half size to full size about its centre over 3 seconds with a bounce
     * curve.
     */
    public static AnimationSet createZoomBounceIn(Context context){
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        scaleAnimation.setDuration(3000L);
        // Fill-after keeps the final full-size frame once the animation ends, and fill-before is
        // turned off so no start frame is applied before it begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);

        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);
        return set;
    }

    /**
     * Mirror of createFadeScaleIn: alpha 1 to 0 and scale 100% to 80%, under an overshoot curve
     * with default tension.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        alphaAnimation.setDuration(100L);
        scaleAnimation.setDuration(150L);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * The Y offset runs from 1 to 0 of the view's own height, so the view starts one full height
     * below its place and rises into it over 250 ms.
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        slideIn.setDuration(250);
        set.addAnimation(slideIn);
        return set;
    }

    /**
     * Reverse of the slide-in: the Y offset runs from 0 to 1 of the view's own height, moving the
     * view one full height down.
     */
    public static AnimationSet createSlideOutToBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        slideOut.setDuration(250);
        set.addAnimation(slideOut);
        return set;
    }

    /**
     * Runs a 250 ms accelerating 0 to 360 animation first, then both 0.2 to 1 overshooting scale
     * animations together, about 500 ms in all. The listener sees only the scaleY phase.
     */
    public static void playSpinAndPulse(TextView view, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();

        // ObjectAnimator resolves the decoded property name against the view's setters at start.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0F, 360.0F);

        rotate.setDuration(250L);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);
        scaleX.setDuration(250L);
        scaleX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);
        scaleY.setDuration(250L);
        scaleY.setInterpolator(overshootInterpolator);
        scaleY.addListener(listener);

        // after(rotate) delays both scale animators until the rotation ends, and with() starts
        // them on the same frame.
        set.play(scaleX).with(scaleY).after(rotate);
        set.start();
    }

    public static Bundle makeTransitionBundle(Activity activity, View shareView, String shareStr) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null view the array is empty, so the bundle carries transition options with no
        // shared element.
        if (shareView != null) {
            pairs.add(Pair.create(shareView, shareStr));
        }
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, pairs.toArray(new Pair[pairs.size()]));
        return optionsCompat.toBundle();
    }

    /**
     * Tweens the view's layout-param height from its current measured height to targetHeight. The
     * view must already have layout params, and startHeight is read once, at call time.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration,
                                     Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        // Animated values 1..100 act as a percent. Example: start 200, target 400, value 50 gives
        // factor 0.5 and height 300. The first frame (value 1) gives 202, not 200.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = ((Integer) animation.getAnimatedValue()).intValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();

                view.getLayoutParams().height = evaluator.evaluate(
                        factor, startHeight, targetHeight);
                // Writing the height field alone does not relayout the view, so each frame
                // requests a layout pass.
                view.requestLayout();
            }
        });

        if (listener != null) {
            animator.addListener(listener);
        }

        animator.setDuration(duration).start();
    }

    /**
     * Nudges the view 5 pixels left and back. The overshoot curve carries each pass somewhat
     * beyond the 5 pixels.
     */
    public static void shake(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes, out, back, out, back, so the view
        // ends where it started after 400 ms.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

}
