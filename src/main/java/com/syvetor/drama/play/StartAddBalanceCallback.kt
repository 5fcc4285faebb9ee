/*
 * Starts the reward flow once an amount is known. It asks the view to fly the red pocket to the
 * centre, handing over the dialog step and the image reset as the follow-up callbacks.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

/**
 * EN: Callback: on add balance amount change
 */
internal class StartAddBalanceCallback(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>
) : SingleArgCallback<String, Unit> {
    override fun invoke(addBalance: String) {
        // The first argument is inverted, so it is true when this callback was built with active
        // false.
        view.flyRedPocketToCenter(
            !active,
            StartShowDialogCallback(view, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun),
            StartResetImageCallback(view)
        )
        return
    }
}
