package com.telmeno.core.adcore.core;

/**
 * Callbacks of one ad request: load result, show, click, close and the video/reward steps.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String errorMsg);

    void onAdClicked();

    void onAdShowed();

    /**
     * Carries no details; IAdListener2 adds an overload that takes an ErrorInfo.
     */
    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
