package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * The plain interstitial: countdown and close at the top, the big picture (or video), icon, title,
 * description and a button. Styles 13 and 14 only give another layout of the same views.
 */
public class InteractionStyle2 extends BaseInteractionRender {

    public InteractionStyle2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getCountdownTV() {
        // Each getter searches the inflated container on every call; a layout without that id
        // gives null.
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getBannerIV() {
        // There is no banner image view; the picture or video goes into getBannerContainer()
        // instead.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_2;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public View getClickView() {
        // Only the button takes clicks in this style.
        return getBtnTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }
}
