package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import unnamed.BaseNativeAdController;
import unnamed.ImageLoaderHelper;
import unnamed.ViewVisibilityUtils;

/**
 * Fills the render's banner container: with the ad's video view when it has one, else with its first picture,
 * loaded and then shown by {@link #tryAndShow} (image style 1 shows it whole, otherwise it fills and crops;
 * corners rounded by the given radius; with wrapHeight the picture sets its own height).
 */
public class AdvancedBannerRender extends BaseBannerRender {

    private final ViewGroup container;
    private final int cornerPx;
    private final boolean wrapHeight;
    /**
     * Only 1 shows the whole picture; any other value, including the default 0, crops it. It is
     * read when the picture arrives.
     */
    private int imageStyle;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0, false);
    }

    public AdvancedBannerRender(ViewGroup container, int cornerPx) {
        this(container, cornerPx, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean wrapHeight) {
        this(container, 0, wrapHeight);
    }

    /**
     * The public constructors default cornerPx to 0 (no rounding) and wrapHeight to false.
     */
    private AdvancedBannerRender(ViewGroup container, int cornerPx, boolean wrapHeight) {
        this.container = container;
        this.cornerPx = cornerPx;
        this.wrapHeight = wrapHeight;
    }

    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    @Override
    public void render(BaseNativeAdController<?> adController) {
        if (container == null || adController == null) {
            return;
        }
        // Cleared first, so a previous ad's video or picture does not stay behind.
        container.removeAllViews();
        // A video ad that gives no view falls through to its picture.
        View adView = adController.hasVideo() ? adController.getAdView() : null;
        if (adView != null) {
            // A view can have only one parent, so it is taken from its old parent first.
            ViewVisibilityUtils.removeFromParent(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        List<String> urls = adController.getImageUrls();
        // With no picture the container is left empty.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ImageView imageView = new ImageView(container.getContext());
        // With wrapHeight the height follows the picture's aspect ratio; otherwise the picture
        // fills the container.
        imageView.setAdjustViewBounds(wrapHeight);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().loadImage(urls.get(0), ImageLoaderHelper.getDefaultOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Runs after render has returned, once loading ends. A null bitmap leaves
                        // the image view empty.
                        if (loadedImage != null) {
                            tryAndShow(loadedImage, imageView);
                        }
                    }
                });
    }

    protected void tryAndShow(Bitmap src, ImageView desIv) {
        desIv.setScaleType(imageStyle == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // A radius of 0 or less shows the bitmap with square corners.
        if (cornerPx > 0) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(desIv.getResources(), src);
            drawable.setCornerRadius(cornerPx);
            desIv.setImageDrawable(drawable);
        } else {
            desIv.setImageBitmap(src);
        }
    }
}
