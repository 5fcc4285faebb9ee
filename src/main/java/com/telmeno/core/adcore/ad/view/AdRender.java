package com.telmeno.core.adcore.ad.view;

import unnamed.BaseNativeAdController;

/**
 * Draws a native ad's data (title, images, tag, call to action) into its views.
 */
public interface AdRender {

    /**
     * Fills this render's views from the controller of the ad to show.
     */
    void setNativeDate(BaseNativeAdController<?> adController);
}
