/*
 * Shows the big dialog once the red pocket has flown to the centre. It stores the amount and binds
 * the go and close actions to the two callbacks it receives. It then passes the ids to the dialog,
 * reports the watch event and pauses the cirque before showing the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.TripleArgCallback

/**
 * EN: Callback: shows the radar red packets dialog with the reward
 */
internal class StartShowDialogCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>
) : TripleArgCallback<IntArray, NoArgCallback<Unit>, NoArgCallback<Unit>, Unit> {
    override fun invoke(
        ids: IntArray,
        finishCallback: NoArgCallback<Unit>,
        closeCallback: NoArgCallback<Unit>
    ) {
        view.bigDialogLazy.addBalance = addBalance
        // Go callback
        val goRunnable = StartGoCallbackWrapper(
            closeCallback, view, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance
        )
        view.bigDialogLazy.goRunnable = goRunnable

        // Close callback
        val closeRunnable = StartCloseCallbackWrapper(
            finishCallback, view, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active
        )
        view.bigDialogLazy.closeRunnable = closeRunnable
        // The ids are handed to the dialog through xy before show is called.
        view.bigDialogLazy.xy(ids)
        view.onWatchCallback?.invoke(addBalance, validCache.value.toString(), active)
        // The go action resumes the cirque; the close action does not.
        view.pauseCirque()
        view.bigDialogLazy.show()
    }
}
