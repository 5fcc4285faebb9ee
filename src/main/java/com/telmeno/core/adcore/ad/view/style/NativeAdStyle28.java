/*
 * Renders the style-28 native feed layout (ssdk_native_ad_style_28), which carries title, icon,
 * tag, description, button and close button plus an animated marquee view configured once in the
 * constructor. The constructor finds the marquee right after the base constructor, styles it and
 * keeps it in a final field that setDisplayMarquee later makes visible. Every other getter looks
 * its view up by id in the inherited container on each call. No banner render is installed and
 * getBannerIV returns null, yet getBannerContainer still reports fl_ad_img; the action button
 * doubles as the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle28 extends BaseFeedRender {
    /**
     * Found once at construction and never reassigned; holds null when the layout has no
     * adMarqueeView id.
     */
    private final View mAdMarqueeView;
    /**
     * The lookup runs after super(...), so it relies on mAdContainer being set by then; a view
     * with that id that is not an AdMarqueeView makes the casts below throw ClassCastException.
     */
    public NativeAdStyle28(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Skipped when the id is missing, leaving the field null; style 3 and two triples of fully
        // opaque ARGB colours are passed through as given.
        if(mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setStyle(3);
            ((AdMarqueeView) mAdMarqueeView).setColors(new int[]{0xFF3ADCFF,0xFFF74DFF,0xFF49FF41}
                    , new int[]{0xFFFF5959,0xFFF3FF32,0xFF4BFFFC});
        }
    }

    /**
     * The flag goes to the base implementation first, then the marquee view stored by the
     * constructor is shown.
     */
    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long start = System.currentTimeMillis();
        super.setDisplayMarquee(displayMarquee);
        ViewVisibilityUtils.show(mAdMarqueeView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes no setBannerRender call, so this style installs no banner render of its own, unlike
     * styles 27 and 3.
     */
    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Title text comes from tv_ad_title, looked up on each call.
     */
    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        TextView title = mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  layout;
    }

    /**
     * The icon is looked up as an ImageView; a different view type under tv_ad_icon fails the
     * assignment with ClassCastException.
     */
    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        ImageView icon = mAdContainer.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  icon;
    }

    /**
     * Tag image uses iv_tag here, not the ad_tag id used by styles 27 and 3.
     */
    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        ImageView adTag = mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Button text comes from tv_ad_btn, the same view getClickView returns.
     */
    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        TextView btn = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Description comes from tv_ad_desc.
     */
    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        TextView desc = mAdContainer.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Same tv_ad_btn view as getBtnTV, so the button, not the whole card, is reported as the click
     * target.
     */
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        View clickView = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * Returns null, so this style offers no single banner image view.
     */
    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }



    /**
     * Still reports fl_ad_img even though initBannerRender installs nothing into it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Null when the layout lacks close_btn.
     */
    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;

    }




}
