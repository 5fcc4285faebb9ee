/*
 * Wraps an AdWorker that loads a banner into the given container and shows it as soon as loading
 * finishes. The constructor builds the worker from the container's activity and registers the
 * callbacks. onAdShowed records the banner view, and onAdClosed forwards to the dislike listener
 * set through setListener. reload re-shows the recorded view or, while there is none, loads again
 * up to a capped count. destroy clears the state that the callbacks and reload read.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdTimingListener;
import unnamed.ValueWrapper;
import unnamed.ViewVisibilityUtils;

public final class BaiduBannerAd {
    /**
     * reload keeps loading while reloadCount is at most this value, so counts 0 through 5 each
     * trigger a load and the call made at count 6 returns early: six loads in all.
     */
    private static final int MAX_RELOAD_ATTEMPTS = 5;

    /**
     * Null until onAdShowed finds a child in the container, and set back to null by destroy;
     * reload branches on it.
     */
    private View bannerView;
    private AdWorker adWorker;
    private ContentBaiduInfoItemXmView.OnDislikeListener dislikeListener;
    private int reloadCount;

    public BaiduBannerAd(ViewGroup container, ValueWrapper valueWrapper) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        // Without an activity no worker is created, so reload never loads and destroy has nothing
        // to release.
        if (activity == null) {
            return;
        }
        adWorker = new AdWorker(activity, new SceneAdRequest(valueWrapper.getValue()), params);
        adWorker.setAdListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Shows on the activity captured at construction, after every load, including
                // loads started by reload.
                adWorker.show(activity);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowed() {
                long startTime = System.currentTimeMillis();
                // destroy clears the worker, so a callback arriving afterwards stops here.
                if (adWorker == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388094L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdWorkerParams params = adWorker.getAdWorkerParams();
                ViewGroup container = params == null ? null : params.getBannerContainer();
                // An empty container gives index -1, for which getChildAt returns null, leaving
                // bannerView null.
                if (container != null) {
                    // the rendered banner is the last child added to the container
                    bannerView = container.getChildAt(container.getChildCount() - 1);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // The listener is read when the callback runs, so setListener may be called after
                // construction; the constructor's valueWrapper is passed back.
                if (dislikeListener != null) {
                    dislikeListener.onDislike(valueWrapper);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void setListener(ContentBaiduInfoItemXmView.OnDislikeListener listener) {
        long startTime = System.currentTimeMillis();
        this.dislikeListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before the banner has been shown or after destroy.
     */
    public View getBannerView() {
        long startTime = System.currentTimeMillis();
        View bannerView = this.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    public void reload() {
        long startTime = System.currentTimeMillis();
        // With no shown banner, loading is retried and counted; once a banner exists it is only
        // made visible again and the count stops changing.
        if (bannerView == null) {
            if (reloadCount > MAX_RELOAD_ATTEMPTS) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            reloadCount++;
            if (adWorker != null) {
                adWorker.load();
            }
        } else {
            ViewVisibilityUtils.show(bannerView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        // With the worker nulled, onAdShowed returns early and reload skips load; reloadCount is
        // not reset.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
        bannerView = null;
        dislikeListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
