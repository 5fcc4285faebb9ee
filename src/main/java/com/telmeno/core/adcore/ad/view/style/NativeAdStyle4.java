/*
 * Fills the style-4 native feed layout (ssdk_native_ad_style_4), which shows a row of several
 * images instead of a single banner. The getters supply title (news_info), description
 * (news_title) and close button by id, give the whole container as the click target, and return
 * null for tag, button, banner image and banner container. After the base class binds the ad data
 * in setNativeDate, initImgLayout fills the image row multiple_img_container from the controller's
 * image URL list. It loads one URL into each child ImageView up to the shorter of the two counts,
 * and hides the row when there are no URLs.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.BaseNativeAdController;
import unnamed.ImageLoaderHelper;
import unnamed.ViewVisibilityUtils;

public class NativeAdStyle4 extends BaseFeedRender {
    public NativeAdStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Title text lives in news_info; news_title holds the description.
     */
    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        TextView title = mAdContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns null, so this style offers no tag image view.
     */
    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, so this style offers no call-to-action text view.
     */
    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        TextView desc = mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns the whole container, so the click target covers the entire card including the image
     * row.
     */
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
    }

    /**
     * Returns null because images go into the multi-image row instead.
     */
    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }



    /**
     * Layout resource for this style; it has to contain multiple_img_container for setNativeDate
     * to load any images.
     */
    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  layout;
    }

    /**
     * Returns null because this style has no banner container; images are bound through
     * initImgLayout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null when the layout lacks close_btn.
     */
    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;

    }


    /**
     * Base binding runs first, then the image row; the row is looked up on each call, and a layout
     * without multiple_img_container skips image loading entirely.
     */
    @Override
    public void setNativeDate(BaseNativeAdController<?> iad) {
        long start = System.currentTimeMillis();
        super.setNativeDate(iad);
        LinearLayout container = mAdContainer.findViewById(R.id.multiple_img_container);
        if (container != null) {
            initImgLayout(container, iad.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 这里逻辑为：
     * 1、当数据返回小于container的size时，数据赋予相应image的size
     * 2、当数据返回大于container的size时，数据全部赋予container里的image
     */
    private void initImgLayout(LinearLayout container, List<String> mImageUrls) {
        long start = System.currentTimeMillis();
        // A null or empty list takes the else branch and hides the whole row.
        if (mImageUrls != null && !mImageUrls.isEmpty()) {
            // Binds the smaller of URL count and child count: 5 URLs in a 3-child row load the
            // first 3 URLs; 2 URLs in a 3-child row fill children 0 and 1 and leave child 2 as it
            // was.
            final int infoSize = Math.min(mImageUrls.size(), container.getChildCount());
            for (int i = 0; i < infoSize; i++) {
                // Each child up to infoSize is cast to ImageView, so those positions must hold
                // ImageViews or this throws ClassCastException.
                ImageView imageView = (ImageView) container.getChildAt(i);
                if (i < container.getChildCount()) {
                    ViewVisibilityUtils.show(imageView);
                    // Universal Image Loader's singleton loads the URL asynchronously with the
                    // shared default options, so the view is shown before its bitmap arrives.
                    ImageLoader.getInstance().displayImage(mImageUrls.get(i), imageView, ImageLoaderHelper.getDefaultOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The row is shown only after at least one URL has been bound.
            ViewVisibilityUtils.show(container);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285387828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Hides the row so an ad without image URLs leaves no empty image slots visible.
            ViewVisibilityUtils.hide(container);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285387827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
