/*
 * Binds the ssdk_native_ad_style_25 layout to a BaseFeedRender. It fills the ad tag (ad_tag),
 * description (news_title), banner container (news_single_img) and close button (iv_btn) by id
 * lookup in mAdContainer. The title, button and banner image slots return null, and the container
 * itself is the click target. initBannerRender reads getBannerContainer and a corner radius from
 * resources, so when it runs the container must already hold news_single_img and the
 * ad_style_15_corner dimension must resolve.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle25 extends BaseFeedRender {

    public NativeAdStyle25(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag is the only slot filled in this style and not in styles 23 or 26. A missing
        // ad_tag id gives null.
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description uses the same news_title id as style 23.
        TextView view = mAdContainer.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole container is returned so that a click anywhere on the ad counts, not only on
        // the banner.
        ViewGroup mAdContainer = this.mAdContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // getDimensionPixelSize converts the ad_style_15_corner dimension to whole pixels for the
        // display density. For example, 8dp becomes 24px at density 3.0. It throws
        // Resources.NotFoundException if that resource is missing.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must contain every id looked up by this class for the non-null slots to be
        // found.
        int ssdk_native_ad_style_25 = R.layout.ssdk_native_ad_style_25;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_25;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same container id as styles 23 and 26. It is looked up again on every call.
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button uses id iv_btn rather than the close_btn id used by style 23.
        View view = mAdContainer.findViewById(R.id.iv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285387825L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
