package com.syvetor.syhsdk;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.AdResult;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

/**
 * A syh task that loads and shows the ad of its request's position through the ad core ({@link AdWorker}). What the
 * ad does goes to the callback of the request.
 */
class SyhAdTask implements SyhTask {

    private final RequestConfig config;
    private final String position;
    private AdWorker worker;
    private String error;
    /**
     * Raised on every loaded ad; together with the position it makes the id of a valid cache.
     */
    private int loadCount;

    SyhAdTask(RequestConfig config, String position) {
        this.config = config;
        this.position = position;
    }

    String getPosition() {
        return position;
    }

    /**
     * Counts the loads, so each loaded ad can be told apart.
     */
    int getLoadCount() {
        return loadCount;
    }

    AdWorker getWorker() {
        return worker;
    }

    @Override
    public void setCallback(RequestCallback callback) {
        // The callback lives in the shared config, and the listener reads it at each event, so the
        // latest callback is always used.
        config.setCallback(callback);
    }

    @Override
    public void load() {
        // One worker per task: it is built on the first load and again after destroy.
        if (worker == null) {
            // Without a context in the request the app context is used.
            Context context = config.getContext() != null ? config.getContext() : SyhService.appContext();
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(config.getContainer());
            worker = new AdWorker(context, new SceneAdRequest(position), params, new Listener());
        }
        // A new load clears the error of the last one.
        error = null;
        worker.load();
    }

    @Override
    public void refresh() {
        // Drops the loaded ad and builds a new worker from the same config.
        destroy();
        load();
    }

    @Override
    public void show(Activity activity) {
        // Before any load, or after destroy, a show fails straight to the callback.
        if (worker == null) {
            RequestCallback callback = config.getCallback();
            if (callback != null) {
                callback.onAdShowFailed();
            }
            return;
        }
        worker.show(activity);
    }

    @Override
    public void pause() {
        // the ad core has nothing to pause: a shown ad runs until it is closed
    }

    @Override
    public void resume() {
        if (worker != null) {
            worker.resume();
        }
    }

    @Override
    public void destroy() {
        if (worker != null) {
            worker.destroy();
            // Nulled so the next load builds a new worker and isReady turns false.
            worker = null;
        }
    }

    @Override
    public void release() {
        destroy();
    }

    @Override
    public boolean isReady() {
        return worker != null && worker.isReady();
    }

    @Override
    public RequestConfig getRequestConfig() {
        return config;
    }

    @Override
    public AdResult getAdResult() {
        // The ad info and price exist only while an ad is ready; otherwise only the last error is
        // given.
        return isReady() ? new AdResult(worker.getAdInfo(), error, worker.getSucceedLoader().getEcpm())
                : new AdResult(null, error);
    }

    /**
     * An ad task has no result beyond its ad.
     */
    @Override
    public <T> T getResult() {
        return null;
    }

    @Override
    public void start() {
        load();
    }

    @Override
    public void cancel() {
        destroy();
    }

    private final class Listener implements IAdListener2 {

        private RequestCallback callback() {
            RequestCallback callback = config.getCallback();
            // With no callback set, events go to a fresh RequestCallback, so no event needs its
            // own null check.
            return callback != null ? callback : new RequestCallback();
        }

        @Override
        public void onAdLoaded() {
            // Counted before the callback, so a cache read inside onAdLoaded already sees the new
            // count.
            loadCount++;
            callback().onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            error = msg;
            callback().onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            callback().onAdClicked();
        }

        @Override
        public void onAdShowed() {
            callback().onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            callback().onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // Both forms of show failure reach the callback the same way; the error info is
            // dropped.
            callback().onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            callback().onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            callback().onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            callback().onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            callback().onStimulateSuccess();
        }

        @Override
        public void onRewardFinish() {
            callback().onRewardFinish();
        }

        /**
         * Neither of these events is passed on to the request's callback.
         */
        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
        }
    }
}
