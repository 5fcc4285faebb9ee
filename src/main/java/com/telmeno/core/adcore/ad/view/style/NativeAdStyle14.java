/*
 * Maps native ad slots onto layout ssdk_native_ad_style_14 through id lookups in mAdContainer. It
 * supplies the title, the news_single_img banner group and a close button, while tag, button,
 * description and banner image return null. The banner group gets a plain AdvancedBannerRender
 * built from the container alone.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle14 extends BaseFeedRender {
    public NativeAdStyle14(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public View getClickView() {
        // The click target is the news_info view, which no text slot here returns, so clicks go to
        // a view separate from the title and the banner.
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_14;

    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);

    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);

    }
}
