package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * The lock-screen card: a big picture with the title and button under it on a dark ground.
 */
public class NativeAdStyleLock2 extends NativeAdStyle1 {

    public NativeAdStyleLock2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Only the layout differs from NativeAdStyle1; it needs the same view ids.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_lock2;
    }
}
