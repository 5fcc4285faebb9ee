/*
 * Builds one interaction ad style. After the base constructor has set up mAdContainer, the
 * constructor finds the bottom button and starts an endless pulse animation on it. The getters
 * hand the base class the views it fills, and most of them look the view up by id in that
 * container on each call. The bottom button is the click view, and setNativeDate writes the ad's
 * call to action onto it after the base class has applied its own data.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

import unnamed.BaseNativeAdController;

public class InteractionStyle10 extends BaseInteractionRender {

    /**
     * Kept in a field because the constructor, getClickView and setNativeDate all use it; the
     * layout must contain bottom_btn, or setAnimation in the constructor throws.
     */
    private final TextView mBottomBtn;

    public InteractionStyle10(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% about the view's centre (pivot 0.5 of its own width and height);
        // with REVERSE and INFINITE at 200 ms per leg, one grow-and-shrink cycle takes 400 ms and
        // never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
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
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        // Null: this style supplies no banner image view.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_10;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> nativeAdController) {
        // Super runs first, so the call to action set here replaces any text the base class put on
        // the button.
        super.setNativeDate(nativeAdController);
        if (null != nativeAdController) {
            mBottomBtn.setText(nativeAdController.getCallToAction());
        }
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }
}
