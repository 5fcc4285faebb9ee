package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * Small feed card: icon, title and button in one row over a low picture.
 */
public class NativeAdStyle7 extends NativeAdStyle1 {

    public NativeAdStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Only the layout differs from NativeAdStyle1; it needs the same view ids.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_7;
    }
}
