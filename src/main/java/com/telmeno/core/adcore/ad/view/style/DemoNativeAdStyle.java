/*
 * Supplies a feed-style native ad layout by mapping each view role onto a view id inside
 * ssdk_native_ad_style_2, looked up in mAdContainer on every call. The description, icon and
 * banner image roles return null. The click target is the button itself. Banner content goes into
 * advanced_view_container through an AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 自己写样式，只要实现了INativeAdRender就OK了;
 * 这里继承了BaseFeedRender;
 *
 */
public class DemoNativeAdStyle extends  BaseFeedRender{
    public DemoNativeAdStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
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
        return null;
    }

    @Override
    public View getClickView() {
        // Delegates to getBtnTV, so the click view and the button are the same view, found again
        // on each call.
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }



    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_2;
    }


    /**
     * 返回此样式的banner容器，必须要为一个ViewGroup
     */
    @Override
    public ViewGroup getBannerContainer() {
        // The lookup returns the typed view directly; this id must resolve to a ViewGroup or the
        // call fails with a ClassCastException.
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn(){
        return mAdContainer.findViewById(R.id.close_btn);
    }
    @Override
    protected void initBannerRender(){
        // Wraps the container from getBannerContainer, so the banner render targets
        // advanced_view_container; if that id is absent, the render receives null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
