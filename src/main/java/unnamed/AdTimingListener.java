/*
 * Ad callback with an empty body for every event, including both onAdShowFailed overloads. A
 * caller can subclass it and override only the events it needs.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

public class AdTimingListener implements IAdListener2 {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String s1) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdShowFailed() {

    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onRewardFinish() {
    }

    /**
     * Overload that takes the error details; it is separate from the no-argument onAdShowFailed,
     * and both ignore the event.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraRewardInfo data) {
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
    }
}
