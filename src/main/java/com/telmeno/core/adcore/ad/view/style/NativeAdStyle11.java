package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * The row of 2 or 3 pictures of style 10 in a card with icon, description and a button.
 */
public class NativeAdStyle11 extends NativeAdStyle10 {

    public NativeAdStyle11(Context context, ViewGroup adContainer, int imageCount) {
        super(context, adContainer, imageCount);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_11;
    }

    @Override
    public View getClickView() {
        // Unlike style 10, where the title takes clicks, here only the button does.
        return getBtnTV();
    }
}
