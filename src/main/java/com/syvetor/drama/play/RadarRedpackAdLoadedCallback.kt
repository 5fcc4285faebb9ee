/*
 * Handles the result of an ad load by first updating the activity's loading indicator and then
 * passing the result on to the wrapped callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.cache.AdController
import com.syvetor.vipgift.StringDecoder
import unnamed.SingleArgCallback

internal class RadarRedpackAdLoadedCallback(
    private val activity: DramaPlayActivity,
    private val radarRedReadyShowAdFunCallBack: SingleArgCallback<AdController?, Unit>
) : SingleArgCallback<AdController?, Unit> {
    override fun invoke(ad: AdController?) {
        // A null ad still reaches the downstream callback, as null, after an auto-hiding loading
        // message is shown, so the caller learns that the load failed.
        if (ad == null) {
            activity.showLoadingAutoHide(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            radarRedReadyShowAdFunCallBack(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack(ad)
        }
    }
}
