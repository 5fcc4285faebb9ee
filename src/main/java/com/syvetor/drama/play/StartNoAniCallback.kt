/*
 * Acts as the completion step of the path without animation. It ends that path, starts the big
 * video with the cached value, the active flag and the dialog-close function, then reports the
 * balance, the cached value as text and the active flag to onDoubleItCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

class StartNoAniCallback(
    private val endNoAni: NoArgCallback<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val addBalance: String
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(p1: IntArray?) {
        endNoAni.invoke()
        // Unlike StartAniCallback, the close function is not called here but handed to
        // startWatchBigVideo, so the view decides when it runs.
        view.startWatchBigVideo(validCache,active,
            showRadarRedPacketsDialogCloseFun
        )
        view.onDoubleItCallback?.invoke(
            addBalance,
            validCache.value.toString(),
            active
        )    }

}
