package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.controller.PositionConfigController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPositionListener;
import unnamed.AdStatsManager;
import unnamed.BaseNativeAdController;

/**
 * The ad of one position for the caller: {@link #load()} fetches the position's config, makes a loader for each
 * of its sources through the loader factory of the source's platform ({@link AdSourceManager}), and tries them
 * in order until one has an ad;
 * {@link #show(Activity)} shows that ad. The caller's listener hears the result and what the ad does.
 */
public class AdWorker {

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener2 listener;

    private final List<AdLoader> loaders = new ArrayList<>();
    private AdLoader succeedLoader;
    private boolean loading;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context;
        this.request = request;
        // Null params become defaults, so getAdWorkerParams never returns null.
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
    }

    public void setAdListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public String getPositionId() {
        return request == null ? null : request.getAppId();
    }

    public AdWorkerParams getAdWorkerParams() {
        return params;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    public boolean isReady() {
        return succeedLoader != null;
    }

    /**
     * The native ad data of the loaded ad, null when none is loaded or its ad has none.
     */
    public BaseNativeAdController<?> getNativeAdData() {
        return succeedLoader == null ? null : succeedLoader.getNativeAdData();
    }

    public void load() {
        // A load() call while one is running is ignored. After destroy() nothing loads.
        if (loading || destroyed) {
            return;
        }
        loading = true;
        // Clears the previous result so isReady() is false until a new ad arrives.
        succeedLoader = null;
        PositionConfigController.getInstance(context).fetchPositionConfig(getPositionId(), new AdPositionListener() {
            @Override
            public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                loadConfig(positionConfigBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed config fetch reaches the caller as "<code> <message>".
                fail(errorCode + " " + message);
            }
        });
    }

    /**
     * Loads the sources of a position's config, in order.
     */
    public void loadConfig(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        // loadConfig can also be called directly, so loading is set here as well. Releasing first
        // destroys the loaders of any earlier config.
        loading = true;
        releaseLoaders();
        List<PositionConfigBean.PositionConfigItem> items = config == null ? null : config.getAdConfig();
        if (items != null) {
            for (PositionConfigBean.PositionConfigItem item : items) {
                // An unregistered platform gives an EmptyAdSource and a failed start gives an
                // ErrorAdSource. Either may create no loader.
                AdSource source = AdSourceManager.getInstance().getReadyAdSource(context, item.getAdPlatform());
                // Each loader gets its own listener, so a success knows which loader had the ad.
                // The loader is assigned after creation because createLoader needs the listener
                // first.
                InnerListener inner = new InnerListener();
                AdLoader loader = source.createLoader(context, item, inner, params, getPositionId());
                if (loader == null) {
                    continue;
                }
                inner.loader = loader;
                // Links each kept loader to the one before it. Only the first one is asked for an
                // ad here.
                if (!loaders.isEmpty()) {
                    loaders.get(loaders.size() - 1).setNextLoader(loader);
                }
                loaders.add(loader);
            }
        }
        // This happens when the config is null, has no items, or every source returned a null
        // loader.
        if (loaders.isEmpty()) {
            fail("no loader for position " + getPositionId());
            return;
        }
        loaders.get(0).requestAd();
    }

    /**
     * Clearing loading lets a later load() run again.
     */
    private void fail(String message) {
        loading = false;
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public void show(Activity activity) {
        if (succeedLoader == null) {
            if (listener != null) {
                // Code -1 marks a show with no loaded ad.
                listener.onAdShowFailed(new ErrorInfo(-1, "no ad loaded for position " + getPositionId()));
            }
            return;
        }
        succeedLoader.show(activity);
    }

    public void resume() {
        if (succeedLoader != null) {
            succeedLoader.resume();
        }
    }

    /**
     * The loaded ad's source, code id and price, as text.
     */
    public String getAdInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("positionId", getPositionId());
            if (succeedLoader != null) {
                info.put("source", succeedLoader.getSource().getSourceType());
                info.put("codeId", succeedLoader.getPositionId());
                info.put("ecpm", succeedLoader.getEcpm());
            }
        } catch (JSONException ignored) {
            // only string and number values are put
        }
        return info.toString();
    }

    /**
     * Records a time only when an ad is loaded. Otherwise the call does nothing.
     */
    public void trackMGet() {
        if (succeedLoader != null) {
            succeedLoader.getStatisticsAdBean().setFinishRequestTime(System.currentTimeMillis());
        }
    }

    public void trackMPrepare() {
        if (succeedLoader != null) {
            succeedLoader.getStatisticsAdBean().setStartRequestTime(System.currentTimeMillis());
        }
    }

    public void destroy() {
        // Destroying is final. Later load() and loadConfig() calls return at once.
        destroyed = true;
        releaseLoaders();
    }

    private void releaseLoaders() {
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        loaders.clear();
        succeedLoader = null;
    }

    /**
     * Hears one loader and hands on to the caller's listener; the first loader with an ad becomes the one shown.
     */
    private final class InnerListener implements IAdListener2 {

        private AdLoader loader;

        @Override
        public void onAdLoaded() {
            // Whichever loader reports success becomes the loader that show(), resume() and
            // getAdInfo() use.
            loading = false;
            succeedLoader = loader;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String errorMsg) {
            fail(errorMsg);
        }

        @Override
        public void onAdClicked() {
            // The SDK-wide count is updated before the caller hears of the click.
            SdkConfigService.INSTANCE.onAdClicked(context);
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            SdkConfigService.INSTANCE.onAdShowed(context);
            // Statistics are recorded for the loader whose ad was shown.
            AdStatsManager.getInstance().load(loader);
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (listener != null) {
                listener.onAdShowFailed(errorInfo);
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            if (listener != null) {
                listener.onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
            if (listener != null) {
                listener.onAdExtraReward(rewardInfo);
            }
        }
    }
}
