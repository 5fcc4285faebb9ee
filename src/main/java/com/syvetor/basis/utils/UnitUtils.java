package com.syvetor.basis.utils;

import android.content.Context;

/**
 * Converts pixels to density-independent pixels with the screen density read at init.
 */
public class UnitUtils {

    /**
     * Until init runs this stays 1, so pxToDp returns px unchanged.
     */
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * With density 3, 90 px gives 30 dp.
     */
    public static double pxToDp(int px) {
        return px / density;
    }
}
