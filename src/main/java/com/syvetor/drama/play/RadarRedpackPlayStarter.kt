/*
 * Shows the loading animation, then asks the presenter to play an ad with the bean's id and the
 * given number, wiring in the hide-loading callback and a play-result callback that wraps the
 * caller's callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.RadarRedpackBean

import unnamed.DualArgCallback
import unnamed.SingleArgCallback

/**
 * RadarRedpack 广告播放启动器
 */
class RadarRedpackPlayStarter(
    private val dramaActivity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : DualArgCallback<Int, SingleArgCallback<String, Unit>, Unit> {

    override fun invoke(i: Int, callback: SingleArgCallback<String, Unit>) {
        dramaActivity.showLoadingWithAni()
        dramaActivity.presenter.startPlaybackWithAd(
            radarRedpackBean.id,
            i,
            RadarRedpackHideLoadingCallback(dramaActivity),
            RadarRedpackPlayCallback(dramaActivity, callback)
        )
    }
}
