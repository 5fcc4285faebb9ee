/*
 * Declares the view roles a native ad style exposes: title, description, button, icon, banner
 * image, ad tag, close and click views, and the banner container. It also declares the layout
 * resource to inflate and switches for marquee display and wrap height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.AdRender;

/**
 * 若要开方自己的样式UI，参考此类
 */
public interface INativeAdRender extends AdRender {
    Context getContext();
    TextView getAdTitleTV();
    TextView getDesTV();
    TextView getBtnTV();
    ImageView getIconIV();

    ImageView getBannerIV();
    ImageView getAdTagIV();

    <T extends ViewGroup> T getAdContainer();

    int getAdContainerLayout();

    View getCloseBtn();

    View getClickView();

    ViewGroup getBannerContainer();
    @Deprecated
    void setEnableDownloadGuide(boolean enable);
    void setDisplayMarquee(boolean displayMarquee);
    void setWrapHeight(boolean wrapHeight);
}
