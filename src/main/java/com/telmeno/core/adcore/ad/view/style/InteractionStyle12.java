/*
 * Renders an interaction ad style whose countdown swaps out a title row when it runs out. The
 * constructor finds the bottom button, the countdown title row and a scene title image, then
 * starts a pulse on the button. initCountdownRender gives the base class a private renderer that
 * writes each remaining count into the countdown text and, once the count reaches zero, hides the
 * row and shows the image. The other getters supply views by id and return null for the icon,
 * title and banner image, and setNativeDate puts the call to action on the button.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAdController;
import unnamed.CountdownRender;

public class InteractionStyle12 extends BaseInteractionRender {

    private TextView mBottomBtn;
    /**
     * The inner renderer reads these two fields, so they must be set before any countdown is
     * rendered.
     */
    private LinearLayout llCountdownTitle;
    private ImageView sceneTitleIv;

    public InteractionStyle12(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);

        // Pulses from 0.9 to 1.0 about the centre, 200 ms per leg, reversing forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_12;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initCountdownRender() {
        // Replaces the base renderer; the countdown TextView is fetched once here, and the
        // renderer keeps that instance.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> nativeAdController) {
        super.setNativeDate(nativeAdController);
        if (null != nativeAdController) {
            mBottomBtn.setText(nativeAdController.getCallToAction());
        }
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    private class CountdownTimeRender extends CountdownRender {
        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdown) {
            // With a null text view nothing renders, and that includes the swap at zero.
            TextView textView = getTextView();
            if (null != textView) {
                // A positive count, e.g. 5, is formatted into the decoded pattern; 0 or less
                // triggers the swap. Nothing restores the row, so once it is hidden it stays
                // hidden even if a later count is positive.
                if (countdown > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), countdown));
                } else {
                    llCountdownTitle.setVisibility(View.GONE);
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
