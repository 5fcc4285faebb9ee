/*
 * Binds a native ad controller's data to an inflated ad layout and hands the controller the views
 * it should track. The constructor inflates the subclass's container layout and lets
 * initBannerRender choose a BannerRender, and setters store display flags. setNativeDate then
 * fills the title, platform tag, button text, description, banner, shake layer and icon, and tags
 * the banner container. It finishes by calling the controller's setAdRender, bindView and
 * bindViews, in that order. Getters returning null let each style leave parts out.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewVisibilityUtils;
import unnamed.ImageLoaderHelper;
import unnamed.AppLog;
import unnamed.BaseNativeAdController;

/**
 * 本类里的所有setXXX方法都要尽量减少逻辑，除必须强依赖的常用view外不用判空,最多检测view是否为null
 */

public abstract class BaseNativeAdRender implements INativeAdRender {
    /**
     * Inflated with the caller's parent for layout params but not attached to it, so whoever gets
     * it from getAdContainer must add it to a view tree.
     */
    protected ViewGroup mAdContainer;
    /**
     * Holds the application context, not the one passed in; the passed context is used only for
     * inflation.
     */
    private Context mContext;
    /**
     * Stays null when the layout has no banner ImageView and no subclass sets one, and
     * setNativeDate then skips banner rendering.
     */
    protected BannerRender mBannerRender;
    /**
     * In the shown code only the value 51 matters: with shake enabled and no shake container, it
     * adds an overlay over the banner.
     */
    private int adStyle;
    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;
    /**
     * 是否一定要展示按钮形式
     */
    protected static final boolean SHOW_BUTTON = true;
    protected boolean wrapHeight;
    boolean mEnableDownloadGuide;

    /**
     * 是否显示滚动字幕
     */
    boolean needDisplayMarquee;
    /**
     * Read only in setNativeDate, so setShakeEnable must be called before binding for the shake
     * layer to appear.
     */
    private boolean enableShakeView;

    public BaseNativeAdRender(Context context, ViewGroup parent) {
        mContext = context.getApplicationContext();
        // getAdContainerLayout runs from this constructor before subclass fields are initialized,
        // so overrides must not depend on them.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        // Overrides of this method also run before the subclass constructor body.
        initBannerRender();
    }

    protected void initBannerRender() {
        long nowTime = System.currentTimeMillis();
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            setBannerRender(new ImageBannerRender(bannerIV));
        }
        long costTime = System.currentTimeMillis() - nowTime;
        // Prints the elapsed milliseconds only when they exceed a fixed threshold; the same timing
        // pattern wraps every method here.
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setShakeEnable(boolean enable) {
        long nowTime = System.currentTimeMillis();
        enableShakeView = enable;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setAdStyle(int adStyle) {
        long nowTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long nowTime = System.currentTimeMillis();
        this.wrapHeight = wrapHeight;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long nowTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The cast is unchecked: a caller asking for the wrong ViewGroup subtype gets a
        // ClassCastException at its own assignment.
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        long nowTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mContext;
    }

    @Override
    public ImageView getIconIV() {
        long nowTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returning null by default makes setNativeDate skip the icon step and getClickViews leave
        // out an icon.
        return null;
    }

    public ViewGroup getShakeContainer() {
        long nowTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returning null by default means that, with shake enabled, only adStyle 51 gets an
        // overlay.
        return null;
    }

    protected void setBannerRender(BannerRender render) {
        long nowTime = System.currentTimeMillis();
        this.mBannerRender = render;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public BannerRender getBannerRender() {
        long nowTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mBannerRender;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long nowTime = System.currentTimeMillis();
        this.mEnableDownloadGuide = enable;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 广告控制器绑定用户视图，或响应控件的点击事件
     */
    @Override
    public void setNativeDate(BaseNativeAdController<?> adController) {
        long nowTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        // A null controller leaves every view untouched and binds nothing.
        if (adController == null) {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1683285387806L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        //广告标题
        TextView titleTV = getAdTitleTV();
        if (titleTV != null) {
            titleTV.setText(adController.getTitle());
        }

        //平台标签
        //系统分为两种标识，一种直接用drawableId，另一种用图片url
        //layoutId优先级高
        if (adController.getLayoutId() != 0) {
            ImageView tagIV = getAdTagIV();
            if (tagIV != null) {
                tagIV.setImageResource(adController.getLayoutId());
            }
            ViewVisibilityUtils.show(tagIV);
        } else if (!TextUtils.isEmpty(adController.getPlatform())) {
            ImageView tagIV = getAdTagIV();
            if (tagIV != null) {
                // The platform string is loaded as an image URL through Universal Image Loader
                // with the shared default options.
                ImageLoader.getInstance().displayImage(adController.getPlatform(),
                        tagIV, ImageLoaderHelper.getDefaultOptions());
            }
            ViewVisibilityUtils.show(tagIV);
        } else {
            ViewVisibilityUtils.hide(getAdTagIV());
        }
        TextView btnTV = getBtnTV();
        if (btnTV != null) {
            btnTV.setText(adController.getCallToAction());
        }
        TextView desTV = getDesTV();
        if (desTV != null) {
            desTV.setText(adController.getDescription());
        }
        if (mBannerRender != null) {
            // The banner render reads what it needs from the controller itself.
            mBannerRender.render(adController);
        }
        if (enableShakeView) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                // attachToRoot is true, so the layer becomes a child of the container, and each
                // further binding adds another layer.
                LayoutInflater.from(container.getContext()).inflate(R.layout.ssdk_layout_shake_layer, container, true);
            } else if (this.adStyle == 51) {
                // 自渲染样式没有摇一摇容器时，在banner上方叠加摇一摇层
                addShakeViewWhenCustomRender();
            }
        }

        final ImageView iconIV = getIconIV();
        if (iconIV != null) {
            String iconUrl = adController.getIconUrl();
            // Example: no icon URL and image URLs [a, b] makes the icon show a; with no images,
            // iconUrl keeps the value returned by getIconUrl.
            if (TextUtils.isEmpty(iconUrl)) {
                // 没有icon时，把第一张图设置到icon中
                List<String> imageUrls = adController.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    iconUrl = imageUrls.get(0);
                }
            }
            if (iconUrl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconIV,
                        ImageLoaderHelper.getDefaultOptions());
            } else {
                // INVISIBLE, not GONE, keeps the icon's space so the layout does not shift.
                iconIV.setVisibility(View.INVISIBLE);
            }

        }

        ViewGroup bannerContainer = getBannerContainer();
        if (bannerContainer == null) bannerContainer = getAdContainer(); // styles 4 and 24 have none: the card takes its place
        // These tags let code that holds only the banner view recover this render and its layout
        // id.
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        // 设置可点击View
        List<View> clickViews = getClickViews();
        // 绑定广告容器
        ViewGroup containerView = getAdContainer();
        // The render is attached before bindView and bindViews so the controller has it while
        // binding.
        adController.setAdRender(this);
        adController.bindView(bannerContainer, containerView);
        adController.bindViews(bannerContainer, clickViews);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 返回可点击的view
     */
    protected List<View> getClickViews() {
        long nowTime = System.currentTimeMillis();
        // Adds the button, banner container, icon, title, description and extra click view in that
        // order, skipping nulls; a view returned by two getters is added twice.
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getBtnTV());
        checkAndSetView(clickViews, getBannerContainer());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getAdTitleTV());
        checkAndSetView(clickViews, getDesTV());
        checkAndSetView(clickViews, getClickView());
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return clickViews;
    }

    /**
     * view不为null时加入到View list中
     */
    protected void checkAndSetView(List<View> views, View view) {
        long nowTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long nowTime = System.currentTimeMillis();
        this.needDisplayMarquee = displayMarquee;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reached only with adStyle 51 and no shake container; needs a non-null banner container whose
     * parent is a ViewGroup.
     */
    private void addShakeViewWhenCustomRender() {
        long nowTime = System.currentTimeMillis();
        AppLog.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for layout because the banner's measured size and position are not known before
        // it.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long nowTime = System.currentTimeMillis();
                // Removed first so the overlay is added only once, even if layout passes repeat.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shakeView = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, parent, false);
                // Added last to the banner's parent at the banner's measured size, so it draws
                // over the banner; setX and setY then align it with the banner's position.
                parent.addView(shakeView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeView.setX(bannerContainer.getX());
                shakeView.setY(bannerContainer.getY());
                long costTime = System.currentTimeMillis() - nowTime;
                if (costTime > 1683285387806L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1683285387806L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
