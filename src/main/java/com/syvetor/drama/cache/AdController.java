package com.syvetor.drama.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.AdInfo;
import com.syvetor.basis.componentprovider.syh.bean.AdResult;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.utils.AdShowCounter;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.GlobalConfig;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DebugSettings;
import com.syvetor.vipgift.StringDecoder;

import unnamed.TaskScheduler;

public class AdController {
    private final SyhTask adSession;
    private AdListener listener;
    private Handler handler = new Handler();
    private boolean suppressCallback = false;
    private String adTag;

    public AdController(Context context, String posId, ViewGroup container, RequestCallback callback) {
        RequestConfig config = new RequestConfig();
        config.setContext(context);
        config.setPosId(posId);
        config.setContainer(container);
        adSession = ComponentHub.ApiProvider.getInstance().getSyhService().create(config);
        listener = new AdListener(adSession, callback);
        adSession.setCallback(listener);
    }

    public AdController(Context context, String posId, RequestCallback callback) {
        RequestConfig config = new RequestConfig();
        config.setContext(context);
        config.setPosId(posId);
        adSession = ComponentHub.ApiProvider.getInstance().getSyhService().create(config);
        listener = new AdListener(adSession, callback);
        adSession.setCallback(listener);
    }

    public AdController(RequestConfig config) {
        adSession = ComponentHub.ApiProvider.getInstance().getSyhService().create(config);
    }

    public AdController(RequestConfig config, RequestCallback callback) {
        adSession = ComponentHub.ApiProvider.getInstance().getSyhService().create(config);
        listener = new AdListener(adSession, callback);
        adSession.setCallback(listener);
    }

    public static void closeAdAfter(RequestConfig config, int delayMillis) {
        if (delayMillis > 0) {
            TaskScheduler.runDelayed(() -> closeAd(config), delayMillis);
        } else {
            ComponentHub.ApiProvider.getInstance().getSyhService().create(config).refresh();
        }
    }

    private static void closeAd(RequestConfig config) {
        ComponentHub.ApiProvider.getInstance().getSyhService().create(config).refresh();
    }

    public void loadAd() {
        handler.removeCallbacksAndMessages(null);
        if (DebugUtils.isDebug()) {
            if (DebugSettings.isFlagEnabled()) {
                TaskScheduler.runDelayed(() -> reportDebugError(), 2000);
                return;
            }
        }

        adSession.load();
        suppressCallback = false;
        handler.postDelayed(() -> reportLoadTimeout(), 5000);
    }

    private void reportDebugError() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadTimeout() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        suppressCallback = true;
    }

    public void refreshAd() {
        if (GlobalConfig.getInstance().isAdEnabled()) {
            adSession.refresh();
        }
    }

    public void showAd(Activity activity) {

        showAdWithTag(activity, null);
    }

    public void showAdWithTag(Activity activity, String adTag) {
        handler.removeCallbacksAndMessages(null);
        if (DebugUtils.isDebug()) {
            //debug模式
            String adFlag = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adFlag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                TaskScheduler.runDelayed(() -> {
                    if (listener != null){
                        listener.onAdShowed();
                        listener.onAdClosed();
                    }
                }, 2000);
                return;
            }
        }

        this.adTag = adTag;
        adSession.show(activity);
    }

    public RequestConfig getAdRequest() {
        return adSession.getRequestConfig();
    }

    public void pauseAd() {
        adSession.pause();
    }

    public void resumeAd() {
        adSession.resume();
    }

    public void destroyAd() {
        adSession.destroy();
    }

    public AdResult getAdResult() {
        return adSession.getAdResult();
    }


    public boolean isAdReady() {
        return adSession.isReady();
    }

    public void releaseAd() {
        adSession.release();
    }

    public void setCallback(RequestCallback callback) {
        listener = new AdListener(adSession, callback);
        adSession.getRequestConfig().setCallback(listener);
    }

    private class AdListener extends RequestCallback {
        private final SyhTask session;
        private final RequestCallback delegate;

        public AdListener(SyhTask session, RequestCallback delegate) {
            this.session = session;
            this.delegate = delegate;
        }

        @Override
        public void onAdInfo(AdInfo adInfo) {
            super.onAdInfo(adInfo);
            delegate.onAdInfo(adInfo);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            handler.removeCallbacksAndMessages(null);
            if (suppressCallback) {
                suppressCallback = false;
                return;
            }
            delegate.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            if (suppressCallback) {
                suppressCallback = false;
                return;
            }
            delegate.onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();

            if (session.getRequestConfig() != null && session.getRequestConfig().getPosId() != null) {
                AdShowCounter.INSTANCE.onAdShown(session.getRequestConfig().getPosId());
            }

            if (!TextUtils.isEmpty(adTag)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.setContent(getAdRequest().getPosId(), adTag, null);
                    adTipView.showDelayed(getAdRequest().getPosId());
                }
                adTag = null;
            }

            delegate.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            super.onAdShowFailed();
            delegate.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            delegate.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            delegate.onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }

        @Override
        public void onVideoCached() {
            super.onVideoCached();
            delegate.onVideoCached();
        }
    }
}
