package com.syvetor.basis.widget;

import android.content.Context;

import com.syvetor.drama.cache.ATipView;

/** The ad tip of the library's name; it is {@link ATipView}. */
public class AdTipView extends ATipView {

    /**
     * Adds nothing to ATipView; only the constructor is passed through.
     */
    public AdTipView(Context context) {
        super(context);
    }
}
