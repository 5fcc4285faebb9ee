/*
 * Renders the interstitial style of layout ssdk_interction_style_9. The constructor spins the
 * fo_light view and pulses the bottom button, and the getters return views from mAdContainer.
 * setNativeDate rewrites the button label after the base class has bound the ad data. The cached
 * mAdBtn serves as button text view, click view and label target, so all three stay the same
 * widget. initCountdownRender swaps in the nested CountdownTimeRender, which shows a formatted
 * count while time remains and a fixed text from zero on, and never hides the view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAdController;
import unnamed.CountdownRender;

public class InteractionStyle9 extends BaseInteractionRender {

    /**
     * The bottom button, set once in the constructor; getBtnTV, getClickView and setNativeDate all
     * use this same reference.
     */
    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mAdBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // Neither fo_light nor bottom_btn is null-checked, so the layout must contain both or the
        // constructor throws a NullPointerException.
        View light = mAdContainer.findViewById(R.id.fo_light);
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 10 * 600 = 6000 ms per full turn, half the speed of style 7's 3000 ms light. It spins at
        // constant speed about its center forever.
        rotateAnim.setDuration(10 * 600);
        rotateAnim.setRepeatCount(-1);
        rotateAnim.setInterpolator(new LinearInterpolator());
        light.startAnimation(rotateAnim);
        // The same pulse as style 8: 90% to 105% about the center, 200 ms each way under REVERSE,
        // so 400 ms per cycle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f, 0.9f,1.05f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mAdBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    /**
     * Overridden to bind this style's CountdownTimeRender to the view from getCountdownTV, which
     * may be null.
     */
    @Override
    protected void initCountdownRender()
    {
        long startTime = System.currentTimeMillis();
        CountdownTimeRender countdownTimeRender = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(countdownTimeRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Nullable
    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Nullable
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIV = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Nullable
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * This style has no title view, so it returns null.
     */
    @Nullable
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Nullable
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Nullable
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    /**
     * Returns the same cached button as getBtnTV, read from the field directly rather than through
     * that method.
     */
    @Nullable
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    /**
     * This style has no banner image view, so it returns null.
     */
    @Nullable
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Nullable
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * super runs first, so any label the base binding put on mAdBtn is replaced afterwards when
     * the checks below pass.
     */
    @Override
    public void setNativeDate(BaseNativeAdController<?> controller) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(controller);
        String callToAction = controller.getCallToAction();
        // The label changes only when the button exists and the call-to-action is longer than two
        // characters; a null or shorter value leaves the button as super left it.
        if (mAdBtn != null && callToAction != null && callToAction.length() > 2) {
            // replaceAll treats its first argument as a regular expression, and in its second
            // argument $ and backslash are special.
            callToAction = controller.getCallToAction()
                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (callToAction.lastIndexOf("\n") == callToAction.length() - 1) {
                // Example: "Open now\n" has length 9 and its last newline at index 8, so
                // substring(0, 8) gives "Open now". A value ending in two newlines loses only the
                // last one.
                callToAction = callToAction.substring(0, callToAction.length() - 1);
            }
            mAdBtn.setText(callToAction);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fixed value 1, as in styles 7 and 8.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387814L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }
    /**
     * Countdown writer for this style; unlike style 7's render, it never hides the view.
     */
    public static class CountdownTimeRender extends CountdownRender {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdownSec) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // Positive counts are formatted into the text, while 0 and negative counts get one
                // fixed string. A count of 1 shows the formatted value, and the next tick at 0
                // switches to the fixed text.
                if(countdownSec> 0){
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownSec));
                }else{
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
