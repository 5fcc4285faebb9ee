/*
 * A container view that shows one banner per ValueWrapper entry, caching a banner object for each
 * entry so that showing the same entry again reuses it. showItem creates or fetches the banner,
 * hides the other visible children and reloads the banner. release destroys every cached banner,
 * drops the cache and the listener, so it must be the last call on the view.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ValueSource;
import unnamed.ValueWrapper;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Keyed by list entry, so lookups depend on the entry's equals and hashCode.
     */
    private Map<ValueSource, BaiduBannerAd> itemViews = new HashMap<>();
    private OnDislikeListener listener;


    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnDislikeListener listener) {
        this.listener = listener;
    }

    public void showItem(ValueWrapper xmInfo) {
        if (xmInfo == null) {
            return;
        }
        BaiduBannerAd bannerAd = itemViews.get(xmInfo);
        if (bannerAd == null) {
            bannerAd = new BaiduBannerAd(this, xmInfo);
            // The listener is captured when the banner is created. A later setListener call does
            // not reach banners already cached.
            bannerAd.setListener(listener);
            itemViews.put(xmInfo, bannerAd);
        }
        View bannerView = bannerAd.getBannerView();
        // hide every child except the current banner view
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The current banner's own view is never hidden here, and children that are already
            // invisible are skipped.
            if (bannerView != childAt && childAt != null && childAt.getVisibility() != INVISIBLE) {
                childAt.setVisibility(INVISIBLE);
            }
        }
        bannerAd.reload();
    }

    public void release() {
        if (itemViews != null) {
            for (ValueSource infoKey : itemViews.keySet()) {
                BaiduBannerAd bannerAd = itemViews.get(infoKey);
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        listener = null;
    }

    public interface OnDislikeListener {

        void onDislike(ValueSource xmInfo);
    }
}
