/*
 * Renders one interstitial ad style from layout ssdk_interction_style_7. The constructor starts an
 * endless rotation on an optional light background and an endless pulse on an optional ad button.
 * The getters hand over views looked up by id inside mAdContainer, so the lookups succeed only if
 * mAdContainer already holds that layout when super returns. initCountdownRender installs the
 * nested CountdownTimeRender on the countdown text view. That render writes an HTML-formatted
 * count on each tick and hides the view once the count goes negative.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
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

import unnamed.CountdownRender;
import unnamed.ViewVisibilityUtils;

public class InteractionStyle7 extends BaseInteractionRender {
    /**
     * The pulsing button found by id ad_btn, kept so getClickView returns the same animated view;
     * it is null when the layout has no such view.
     */
    private TextView mAdBtn;

    public InteractionStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        View light = mAdContainer.findViewById(R.id.light_bg);
        if (light != null) {
            // The pivot is at half the view's own width and height, so the light spins about its
            // center. One full 0 to 360 degree turn takes 3000 ms at constant speed under the
            // linear interpolator, and a repeat count of -1 is Animation.INFINITE.
            RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(-1);
            rotateAnim.setInterpolator(new LinearInterpolator());
            light.startAnimation(rotateAnim);
        }

        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if(mAdBtn != null) {
            // Scales from 70% to 105% about the button's center. With REVERSE repeat and a 200 ms
            // duration it grows for 200 ms and shrinks for 200 ms, so one full pulse takes 400 ms
            // and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f,1.05f, 0.7f,1.05f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the button; start() then marks it to
            // begin on the next frame the button draws.
            mAdBtn.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }



    }

    /**
     * Overridden so the countdown uses this style's CountdownTimeRender bound to the view from
     * getCountdownTV; that view may be null, which render checks before setting text.
     */
    @Override
    protected void initCountdownRender()
    {
        long startTime = System.currentTimeMillis();
        CountdownTimeRender countdownTimeRender = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(countdownTimeRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Nullable
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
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
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    /**
     * Returns null: the animated mAdBtn is offered as the click target but not as a button text
     * view.
     */
    @Nullable
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    /**
     * The click target is the button cached in the constructor, not a fresh lookup, and is null if
     * the layout lacked ad_btn.
     */
    @Nullable
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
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
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The layout resource whose ids every lookup in this class expects to find in mAdContainer.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Nullable
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns the fixed value 1, the same as InteractionStyle8 and InteractionStyle9.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }


    /**
     * Countdown writer used by this style; it receives the text view at construction and gets it
     * through getTextView on each render.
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

                // The count is substituted into the format string and the result is parsed as
                // HTML, so the shown text may carry markup.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , countdownSec)));
            }

            // Only negative counts hide the view. At 0 the formatted text is still shown, and the
            // first call with -1 hides it.
            if (countdownSec< 0) {
                ViewVisibilityUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
