package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * Interstitial with icon and title above the picture and a wide button below it.
 */
public class InteractionStyle14 extends InteractionStyle2 {

    public InteractionStyle14(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Only the layout changes; it must carry the view ids that InteractionStyle2 looks up.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_14;
    }
}
