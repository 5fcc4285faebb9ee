package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * The card for an ad with neither picture nor video: icon, title, description and button; the whole card
 * takes the clicks.
 */
public class NativeAdStyleNoneBanner extends NativeAdStyle1 {

    public NativeAdStyleNoneBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_none_banner;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The card itself stands in for the banner container.
        return mAdContainer;
    }
}
