package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseNativeAdController;

/**
 * Draws a native ad's main picture (or its video view) into a render's banner area.
 */
public interface BannerRender {

    /**
     * Draws the controller's ad into the render's banner area.
     */
    void render(BaseNativeAdController<?> adController);
}
