/*
 * Close action for the reward dialog that BigVideoWatchCallback fills in. It fires the optional
 * hide hook, closes the radar dialog, then reports the ids and the amount.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

/**
 * EN: Helper class for Big Video Close callback
 */
internal class BigVideoCloseCallback(
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val addBalance: String
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(ids: IntArray?) {
        // The cache value is passed as a string with the active flag. This is skipped when no hide
        // hook is set.
        view.onHideCallback?.invoke(validCache.value.toString(), active)
        showRadarRedPacketsDialogCloseFun.invoke()
        view.onDoubleItSuccess(ids, addBalance)
        return
    }
}
