/*
 * InteractionStyle4 builds on BaseInteractionRender with its own layout and finds the same child
 * views by id as Style3. Unlike Style3, its getBannerIV returns the view banner_2. setNativeDate
 * first lets the base class bind the ad data. It then draws the banner image through a new
 * ImageBannerRender, but only when that view exists. getBtnTV and getClickView both resolve
 * R.id.btn, so the labelled button is also the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;

import unnamed.BaseNativeAdController;

public class InteractionStyle4 extends BaseInteractionRender {

    public InteractionStyle4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getCountdownTV() {
        long time1 = System.currentTimeMillis();

        TextView textView = mAdContainer.findViewById(R.id.native_interction_countdown_text);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getCloseBtn() {
        long time1 = System.currentTimeMillis();

        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time1 = System.currentTimeMillis();

        ViewGroup viewGroup = mAdContainer.findViewById(R.id.banner_container);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getIconIV() {
        long time1 = System.currentTimeMillis();

        ImageView imageView = mAdContainer.findViewById(R.id.little_icon);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getAdTitleTV() {
        long time1 = System.currentTimeMillis();

        TextView textView = mAdContainer.findViewById(R.id.title);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long time1 = System.currentTimeMillis();

        // Looks up the same ad-tag id as the other two styles. A layout without it makes this
        // getter return null.
        ImageView imageView = mAdContainer.findViewById(R.id.native_interction_ad_tag);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long time1 = System.currentTimeMillis();

        TextView textView = mAdContainer.findViewById(R.id.btn);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public TextView getDesTV() {
        long time1 = System.currentTimeMillis();

        TextView textView = mAdContainer.findViewById(R.id.des);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getClickView() {
        long time1 = System.currentTimeMillis();

        // Uses the same id as getBtnTV, so the labelled button doubles as the click target.
        View view = mAdContainer.findViewById(R.id.btn);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long time1 = System.currentTimeMillis();

        // Unlike Style3, which returns null here, this style gives back the view with id banner_2.
        // setNativeDate calls this getter to decide whether a banner gets rendered.
        ImageView imageView = mAdContainer.findViewById(R.id.banner_2);

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387811L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public int getAdContainerLayout() {
        long time1 = System.currentTimeMillis();

        // This is the layout resource for the style. It must contain banner_2 and the ids used by
        // the other getters, or those lookups return null.
        int ssdk_interction_style_4 = R.layout.ssdk_interction_style_4;

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387812L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ssdk_interction_style_4;
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> baseNativeAdController) {
        long time1 = System.currentTimeMillis();

        // The base binding runs first, and the banner image is drawn afterwards. That way the
        // banner work is added on top of whatever the base class sets and does not replace it.
        super.setNativeDate(baseNativeAdController);

        // This calls findViewById again rather than reusing an earlier result. A null result means
        // the layout has no banner_2; the banner step is then skipped and the base binding still
        // stands.
        ImageView bannerImageView = getBannerIV();
        if (bannerImageView != null) {
            // A fresh ImageBannerRender is created for each call, bound to this ImageView, and
            // given the whole controller to render from.
            new ImageBannerRender(bannerImageView).render(baseNativeAdController);
        }

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387812L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected int getImageStyle() {
        long time1 = System.currentTimeMillis();

        long time2 = System.currentTimeMillis();
        long time3 = time2 - time1;
        if (time3 > 1683285387812L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the same style value, 1, as Style3 and Style5.
        return 1;
    }
}
