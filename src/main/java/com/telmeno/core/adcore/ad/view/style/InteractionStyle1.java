/*
 * Renders an interaction ad whose views are looked up by id in ssdk_interction_style_1, with no
 * icon or banner image view. The click view is the title image rather than the button. The private
 * BannerRender chooses an image mode from the controller's URL list: more than one URL fills a
 * strip of up to three cropped thumbnails, otherwise the big-image container is handed to an
 * AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.BaseNativeAdController;
import unnamed.DimensionUtils;
import unnamed.ImageLoaderHelper;
import unnamed.ViewVisibilityUtils;

/**
 * 互动 + 小图样式
 */
public class InteractionStyle1 extends BaseInteractionRender {
    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        // Passes both containers so BannerRender can choose a mode at render time; the cast
        // requires the small-image container id to resolve to a LinearLayout.
        setBannerRender(new BannerRender(getBannerContainer(),
                (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public View getClickView() {
        // The click view is the title image, which is a different view from the one returned by
        // getBtnTV.
        return mAdContainer.findViewById(R.id.interction_title_img);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_1;
    }

    private static class BannerRender extends BaseBannerRender {
        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;
        private DisplayImageOptions mImageLoaderOpt;
        private static final int MAX_SMALL_IMG_COUNT = 3;

        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer) {
            mImageLoaderOpt = ImageLoaderHelper.getDefaultOptions();
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        @Override
        public void render(BaseNativeAdController<?> adFactory) {
            // 两张图含以上的渲染模式采用小图渲染逻辑
            if (adFactory != null) {
                List<String> urls = adFactory.getImageUrls();
                // Example: a null list or a single URL goes to big-image mode, while two or more
                // URLs go to thumbnails. A null controller renders nothing.
                if (urls != null && urls.size() > 1) {
                    renderSmallImgLayout(adFactory);
                } else {
                    renderBigImgLayout(adFactory);
                }

            }
        }

        /**
         * 渲染大图模式
         */
        private void renderBigImgLayout(BaseNativeAdController<?> adFactory) {
            // 使用大图模式
            AdvancedBannerRender render = new AdvancedBannerRender(simpleBannerContainer);
            // Each call builds a new AdvancedBannerRender over the simple container, sets image
            // style 1, renders the controller and then shows the container.
            render.setImageStyle(1);
            render.render(adFactory);
            ViewVisibilityUtils.show(simpleBannerContainer);
        }

        /**
         * 底部小图模式，最多支持展示3个小图
         */
        private void renderSmallImgLayout(BaseNativeAdController<?> adFactory) {
            // Without a strip container, nothing is drawn and visibility is left unchanged.
            if (multBannerContainer == null) return;
            // Clearing first keeps repeated renders from stacking old thumbnails.
            multBannerContainer.removeAllViews();
            List<String> urls = adFactory.getImageUrls();
            // Example: five URLs give three slots, and two URLs give two slots.
            int length = Math.min(urls.size(), MAX_SMALL_IMG_COUNT);
            ImageView imageView = null;
            String url = null;
            LinearLayout.LayoutParams layoutParams = null;
            for (int i = 0; i < length; i++) {
                // Empty entries are skipped and not replaced. For example, with four URLs whose
                // second is empty, only the first and third are shown because the slot count stays
                // at three.
                url = urls.get(i);
                // 跳过为空的素材地址
                if (TextUtils.isEmpty(url)) continue;
                imageView = new ImageView(multBannerContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(multBannerContainer.getContext()
                        .getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                // The view is added before its layout params are read, because addView without
                // params assigns default LinearLayout params, which the cast below relies on.
                multBannerContainer.addView(imageView);

                layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Each thumbnail is 104dp wide, takes the full strip height and has a 2.5dp left
                // margin and a 2dp right margin.
                layoutParams.width = DimensionUtils.dpToPx(104f);
                layoutParams.setMargins(DimensionUtils.dpToPx(2.5f), 0,
                        DimensionUtils.dpToPx(2f), 0);
                imageView.setLayoutParams(layoutParams);
                // Loads asynchronously through the shared ImageLoader, using the default options
                // fetched once in the constructor.
                ImageLoader.getInstance().displayImage(
                        url, imageView, mImageLoaderOpt);
            }
            // The strip is shown even when every URL was empty and no thumbnail was added.
            ViewVisibilityUtils.show(multBannerContainer);
        }

    }

}
