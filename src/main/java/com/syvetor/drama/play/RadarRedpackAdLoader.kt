/*
 * Shows the loading animation, then asks the presenter to load an ad controller, passing a
 * loaded-callback wrapper built from the activity and the caller's callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.cache.AdController

import unnamed.SingleArgCallback

/**
 * RadarRedpack 广告加载器
 * 处理广告的加载和回调
 */
class RadarRedpackAdLoader(
    private val dramaActivity: DramaPlayActivity
) : SingleArgCallback<SingleArgCallback<AdController?, Unit>, Unit> {

    override fun invoke(callback: SingleArgCallback<AdController?, Unit>) {
        dramaActivity.showLoadingWithAni()
        dramaActivity.presenter.startControllerLoad(RadarRedpackAdLoadedCallback(dramaActivity, callback))
    }
}
