/*
 * Acts as the completion step of the animated path. When invoked, it ends the animation, hides the
 * red pocket entrance, runs the supplied dialog-close function and finally reports the balance,
 * the cached value as text and the active flag to onFanliCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

class StartAniCallback(
    private val endAni: NoArgCallback<Unit>,
    private val view: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(p1: IntArray?) {
        endAni.invoke()
        view.hideRedPocketEntrance()
        showRadarRedPacketsDialogCloseFun()
        // Reporting comes after the entrance is hidden and the dialog is closed; if
        // onFanliCallback is null, nothing is reported.
        view.onFanliCallback?.invoke(
            addBalance,
            validCache.value.toString(),
            active
        )
    }
}
