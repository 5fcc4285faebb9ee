package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.BaseNativeAdController;
import unnamed.ImageLoaderHelper;

/**
 * Title over a row of the ad's pictures, as many side by side as the style asks (2 or 3); an ad with one
 * picture or a video fills the row with it.
 */
public class NativeAdStyle10 extends NativeAdStyle1 {

    public NativeAdStyle10(Context context, ViewGroup adContainer, int imageCount) {
        super(context, adContainer);
        // Built here because imageCount only arrives with this constructor.
        setBannerRender(new RowBannerRender(getBannerContainer(), imageCount));
    }

    @Override
    protected void initBannerRender() {
        // the row is set up in the constructor, once the picture count is known
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_10;
    }

    @Override
    public View getClickView() {
        // In this style the title takes the clicks.
        return getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Uses its own container id, so the inherited render setup points at the row.
        return mAdContainer.findViewById(R.id.multiple_img_container);
    }

    private static class RowBannerRender extends BaseBannerRender {
        private final ViewGroup row;
        private final int imageCount;

        RowBannerRender(ViewGroup row, int imageCount) {
            this.row = row;
            this.imageCount = imageCount;
        }

        @Override
        public void render(BaseNativeAdController<?> adController) {
            List<String> urls = adController.getImageUrls();
            // With fewer than two pictures, one AdvancedBannerRender fills the row: the video view
            // if there is one, otherwise the first picture. With two or more pictures the row
            // shows pictures, even for a video ad.
            if (urls == null || urls.size() < 2) {
                new AdvancedBannerRender(row).render(adController);
                return;
            }
            row.removeAllViews();
            // For example, 5 pictures with imageCount 3 show 3, and 2 pictures with imageCount 3
            // show 2 at half width each. An imageCount of 0 or less leaves the row empty.
            int count = Math.min(urls.size(), imageCount);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(row.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Zero width with weight 1 splits the row equally; the row must be a LinearLayout
                // for the weights to apply.
                row.addView(imageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                ImageLoader.getInstance().displayImage(urls.get(i), imageView, ImageLoaderHelper.getDefaultOptions());
            }
        }
    }
}
