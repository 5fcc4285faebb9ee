package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.AdInfo;

/**
 * Callback of a {@link SyhTask}; a method does nothing until a caller overrides it. A load, a failure and a reward are
 * also handed on to the other names callers know them by (onLoaded/onSuccess, onFailed/onError/onFailure,
 * onAdRewarded/onReward), so a callback wrapped in another one is still told.
 */
public class RequestCallback {
    public void onAdInfo(AdInfo adInfo) {
    }

    /**
     * Overriding this without calling super stops onLoaded and onSuccess from being called.
     */
    public void onAdLoaded() {
        onLoaded();
        onSuccess();
    }

    /**
     * All three names get the same message; overriding more than one handles one failure several
     * times.
     */
    public void onAdFailed(String msg) {
        onFailed(msg);
        onError(msg);
        onFailure(msg);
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

    /**
     * Calls onAdRewarded, then onReward; override only one of them, or a reward is handled twice.
     */
    public void onRewardFinish() {
        onAdRewarded();
        onReward();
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
