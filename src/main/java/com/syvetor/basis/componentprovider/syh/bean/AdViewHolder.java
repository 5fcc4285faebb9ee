package com.syvetor.basis.componentprovider.syh.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Supplies the views a native ad is drawn into.
 */
public interface AdViewHolder {
    int getAdType();

    /**
     * Gives the holder the ViewGroup the ad is placed in.
     */
    void bindContainer(ViewGroup container);

    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    ImageView getBannerIV();

    /**
     * Returns an int, unlike the view getters around it.
     */
    int getAdContainerLayout();

    ViewGroup getBannerContainer();

    View getCloseBtn();

    ImageView getIconIV();
}
