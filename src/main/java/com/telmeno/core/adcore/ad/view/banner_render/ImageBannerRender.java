package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.BaseNativeAdController;
import unnamed.ImageLoaderHelper;

/**
 * Shows the ad's first picture in the render's own image view.
 */
public class ImageBannerRender extends BaseBannerRender {

    private final ImageView imageView;

    public ImageBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(BaseNativeAdController<?> adController) {
        // A null controller, a missing view or no picture shows nothing, and the view keeps any
        // image it had.
        List<String> urls = adController == null ? null : adController.getImageUrls();
        if (imageView == null || urls == null || urls.isEmpty()) {
            return;
        }
        // Only the first picture is shown; the loader sets it on the view when it has loaded.
        ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageLoaderHelper.getDefaultOptions());
    }
}
