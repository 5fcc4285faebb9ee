/*
 * Handles an ad playback result: null shows a loading message for one second, non-null hides
 * loading and passes the string on, and both post a zero play offset.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import org.greenrobot.eventbus.EventBus

import unnamed.SingleArgCallback

/**
 * RadarRedpack 播放开始回调
 */
class RadarRedpackPlayCallback(
    private val dramaActivity: DramaPlayActivity,
    private val startWatchVideoFunction: SingleArgCallback<String, Unit>
) : SingleArgCallback<String?, Unit> {

    override fun invoke(s: String?) {
        if (s == null) {
            dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending messages first means repeated null results keep only the latest
            // one-second hide.
            dramaActivity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            dramaActivity.loadingV2DialogNoADHandler.postDelayed({
                dramaActivity.hideLoading()
            }, 1000)
        } else {
            dramaActivity.hideLoading()
            startWatchVideoFunction.invoke(s)
        }
        EventBus.getDefault().post(PlayOffset(0))
    }
}
