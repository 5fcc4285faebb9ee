package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * The interstitial for an ad with neither picture nor video: countdown, icon, title, description and button;
 * the whole card takes the clicks.
 */
public class InteractionStyleNoBanner extends InteractionStyle2 {

    public InteractionStyleNoBanner(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initBannerRender() {
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_no_banner;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The card itself stands in for the banner container.
        return mAdContainer;
    }
}
