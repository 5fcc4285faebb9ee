package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * Feed card with the picture first, then icon, title and button.
 */
public class NativeAdStyle8 extends NativeAdStyle1 {

    public NativeAdStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Only the layout differs from NativeAdStyle1; it needs the same view ids.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_8;
    }
}
