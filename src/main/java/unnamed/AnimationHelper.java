/*
 * Builds and runs view animations from static methods. Some return an AnimationSet for the caller
 * to start: fade-and-scale in or out, bounce scale, and slide up or down. Others start animations
 * on a given view themselves: rotate-then-scale on a TextView, a height change, and a horizontal
 * shake. One builds an activity-options Bundle for a shared-element transition. The methods share
 * no state beyond the interpolators held in static fields, and none depends on another being
 * called first.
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

public class AnimationHelper {
    /**
     * Throws so the class cannot be instantiated; every member is used statically.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decrypt(new byte[0], new byte[0]));
    }


    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Shared instance reused on every call to playRotateScaleAnimation instead of being created
     * per call.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4.0 makes the value swing past its end further than the default tension of 2.0
     * before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);


    /**
     * Fades from transparent to opaque in 100 ms while scaling from 80% to full size about the
     * view's centre (pivot at 0.5 of its own width and height) in 150 ms. The set therefore ends
     * at 150 ms, with the fade already done at 100 ms.
     */
    public static AnimationSet createZoomInAnimation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The bounce interpolator is set on the set as a whole rather than on each child
        // animation.
        animationSet.setInterpolator(new BounceInterpolator());
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return animationSet;
    }

    /**
     * Grows the view from half size to full size about its centre over 3000 ms with a bounce. Only
     * the scale is added to the set, and fill-after keeps the full-size end state once it
     * finishes.
     */
    public static AnimationSet createBounceScaleAnimation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return animationSet;
    }



    /**
     * Reverse of createZoomInAnimation: fades out in 100 ms and shrinks to 80% about the centre in
     * 150 ms, with a default-tension overshoot on the set.
     */
    public static AnimationSet createZoomOutAnimation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return animationSet;
    }


    /**
     * Y moves from one full height of the view below its place (1.0 relative to self) to its place
     * while X stays at 0, so the view enters from below in 250 ms.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return animationSet;
    }


    /**
     * Opposite of the slide up: Y moves from the view's place to one own height below it in 250
     * ms.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return animationSet;
    }



    /**
     * Starts at once rather than returning anything. A 250 ms 0-to-360 animation on an
     * accelerating curve runs first; only when it ends do the two 0.2-to-1 animations with the
     * strong overshoot run together for another 250 ms, about 500 ms in total. The property names
     * come from StringDecoder.decrypt. The listener is attached only to the third animator, so its
     * callbacks follow that animator rather than the whole set.
     */
    public static void playRotateScaleAnimation(TextView textView, AnimatorListenerAdapter listener) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(new byte[0], new byte[0]), 0.0f, 360.0f);
        rotateAnimator.setDuration(250);
        rotateAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(new byte[0], new byte[0]), 0.2f, 1f);
        scaleAnimator.setDuration(250);
        scaleAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleWithListenerAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(new byte[0], new byte[0]), 0.2f, 1f);
        scaleWithListenerAnimator.setDuration(250);
        scaleWithListenerAnimator.setInterpolator(overshootInterpolator);
        scaleWithListenerAnimator.addListener(listener);

        // with() starts the two scale animators together, and after(rotateAnimator) holds both
        // back until rotateAnimator has finished.
        animatorSet.play(scaleAnimator).with(scaleWithListenerAnimator).after(rotateAnimator);
        animatorSet.start();
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds the Bundle to pass when starting another activity so that image is shared under
     * imgTransitionName. With a null image the pair list stays empty and the options carry no
     * shared element.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View image,String imgTransitionName) {

        long currentTimeMillis = System.currentTimeMillis();
        List<Pair<View, String>> transitionList = new ArrayList<Pair<View, String>>();
        if (null != image) {
            transitionList.add(Pair.create(image, imgTransitionName));
        }
        // The raw Pair[] is needed because Java cannot create a generic array of Pair<View,
        // String>; the array is sized to the list so toArray fills it directly.
        ActivityOptionsCompat optionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionList.toArray(
                        new Pair[transitionList.size()])
                );
        Bundle resultBundle = optionsCompat.toBundle();
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return resultBundle;
    }


    /**
     * Animates the view's layout height from its height at call time to targetHeight over
     * animationDuration milliseconds; listener is added only when it is not null.
     */
    public static void animateHeight(final View view, final int targetHeight, long animationDuration, Animator.AnimatorListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read once here and captured by the update listener, so size changes during the run do
        // not move the start point.
        int viewHeight = view.getHeight();
        // Drives progress as an integer from 1 to 100 rather than a 0-to-1 float; the update
        // listener turns it back into a fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                //获得当前动画的进度值，整型，1-100之间
                int currentValue = (int) animator.getAnimatedValue();

                //计算当前进度占整个动画过程的比例，浮点型，0-1之间
                float fraction = currentValue / 100f;

                // Interpolate between the starting height and the target height
                IntEvaluator mEvaluator = new IntEvaluator();
                // IntEvaluator gives start + fraction * (end - start) truncated to int. Going from
                // 200 to 400, value 50 gives fraction 0.5 and height 300, and the first value of 1
                // already gives 202.
                view.getLayoutParams().height = mEvaluator.evaluate(fraction, viewHeight, targetHeight);
                // Changing the layout params height has no visible effect until a layout pass
                // runs, which requestLayout schedules.
                view.requestLayout();
                long lastTime1 = System.currentTimeMillis() - currentTimeMillis;
                if (lastTime1 > 1683285390090L) {
                    System.out.println(lastTime1 + StringDecoder.decrypt(new byte[0], new byte[0]));
                }
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setDuration(animationDuration).start();
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Moves the view 5 pixels left and back in 100 ms passes. A repeat count of 3 with REVERSE
     * plays four passes (left, back, left, back), so the view ends where it began after about 400
     * ms.
     */
    public static void shake(View view){
        long currentTimeMillis = System.currentTimeMillis();
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,-5.0F,0.0F,0.0F);
        translateAnimation.setInterpolator(new OvershootInterpolator());


        translateAnimation.setDuration(100); //播放时间
        //重复次数
        translateAnimation.setRepeatCount(3);
        //重复类型
        translateAnimation.setRepeatMode(Animation.REVERSE);
        //播放动画
        view.startAnimation(translateAnimation);
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390090L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

}
