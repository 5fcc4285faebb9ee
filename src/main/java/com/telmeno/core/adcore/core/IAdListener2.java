package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

/**
 * {@link IAdListener} with the error details of a failed show or reward, and the extra reward.
 */
public interface IAdListener2 extends IAdListener {

    /**
     * Overloads onAdShowFailed() of IAdListener, so an implementer provides both forms.
     */
    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(ExtraRewardInfo rewardInfo);
}
