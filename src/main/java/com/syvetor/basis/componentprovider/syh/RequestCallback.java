package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.AdInfo;

/**
 * Callback of a {@link SyhTask}; every method does nothing until a caller overrides it.
 */
public class RequestCallback {
    public void onAdInfo(AdInfo adInfo) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onStimulateSuccess() {
    }

    public void onVideoCached() {
    }

    public void onAdRewarded() {
    }

    public void onReward() {
    }

    public void onSuccess() {
    }

    public void onError(String msg) {
    }

    public void onFailure(String msg) {
    }

    public void onLoaded() {
    }

    public void onFailed(String msg) {
    }
}
