/*
 * Go action of the big dialog set up by StartShowDialogCallback. It runs the close callback handed
 * to that dialog step, then resumes the cirque, which was paused just before the dialog was shown.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

internal class StartGoCallbackWrapper(
    private val closeCallback: NoArgCallback<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val addBalance: String
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(ids: IntArray?) {
        closeCallback.invoke()
        view.resumeCirque()
        return
    }
}
