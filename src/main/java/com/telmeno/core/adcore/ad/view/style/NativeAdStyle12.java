/*
 * Binds a native feed ad to layout ssdk_native_ad_style_12 by returning, for each slot, the view
 * found by id inside mAdContainer, or null for the slots this layout lacks: tag, banner image and
 * close button. The news_single_img group holds the banner, which initBannerRender wraps in an
 * AdvancedBannerRender built with an extra true flag. Clicks are taken only on the button text
 * view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle12 extends BaseFeedRender {
    public NativeAdStyle12(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        // The title reads the news_info view, while the description below reads news_title.
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getClickView() {
        return this.getBtnTV();
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),true));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_12;

    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public View getCloseBtn() {
        return null;
    }
}
