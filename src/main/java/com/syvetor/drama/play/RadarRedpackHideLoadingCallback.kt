/*
 * Hides the activity's loading indicator when the ad playback request calls it back.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback

/**
 * RadarRedpack 隐藏加载动画回调
 */
class RadarRedpackHideLoadingCallback(
    private val dramaActivity: DramaPlayActivity
) : NoArgCallback<Unit> {

    override fun invoke() {
        dramaActivity.hideLoading()
    }
}
