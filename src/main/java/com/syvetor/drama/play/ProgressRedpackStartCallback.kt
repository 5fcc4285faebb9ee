/*
 * Shows the animated loading and then asks the presenter for ad-backed playback. It passes the
 * bean's ad position, -2, a hide-loading action and a result callback that wraps startWatchVideo.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.ProgressRedpackBean

class ProgressRedpackStartCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(startWatchVideo: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.startPlaybackWithAd(
            progressRedpackBean.adPosition,
            -2,
            HideLoadingAction(activity),
            ProgressRedpackResultCallback(activity, startWatchVideo)
        )
    }
}
