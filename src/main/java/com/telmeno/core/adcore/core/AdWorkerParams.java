package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * What the caller hands to an ad request besides the position: the container a banner, feed or splash ad is
 * put into, the tip shown over a video ad, and the colours of the draw-video button.
 */
public class AdWorkerParams {

    /**
     * The view a banner, feed or splash ad is added to; null until setBannerContainer is called.
     */
    private ViewGroup bannerContainer;
    private String videoTips;
    /**
     * Colours of the draw-video button; null unless set, so readers of the getter must allow for
     * that.
     */
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }
}
