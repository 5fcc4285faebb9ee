/*
 * Close action of the big dialog set up by StartShowDialogCallback. It runs the finish callback
 * handed to that dialog step, then reports the ids and the amount.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

/**
 * EN: Helper class for Close callback in start
 */
internal class StartCloseCallbackWrapper(
    private val finishCallback: NoArgCallback<Unit>,
    private val view: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(ids: IntArray?) {
        // The finish callback runs before the ids and amount are reported.
        finishCallback.invoke()
        view.onDoubleItSuccess(ids, addBalance)
        return
    }
}
