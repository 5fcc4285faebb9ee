package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.R;

/**
 * Interstitial with the picture filling the card and title and button laid over its foot.
 */
public class InteractionStyle13 extends InteractionStyle2 {

    public InteractionStyle13(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Only the layout changes; it must carry the view ids that InteractionStyle2 looks up.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_13;
    }
}
