/*
 * Reacts to a click that carries a balance string. It loads that string and two callbacks into the
 * view's double-it dialog, passes the string to the view's add-balance callback, pauses the view
 * and then shows the dialog.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback
import unnamed.SingleArgCallback

class FanliClickHandler(
    private val view: RadarRedPacketsView
) : SingleArgCallback<String, Unit> {
    override fun invoke(p1: String) {
        view.doubleItDialogLazy.addBalance = p1
        // All dialog fields are set before show() at the end, so its close and watch-video actions
        // already hold this same balance when the dialog appears.
        view.doubleItDialogLazy.closeRunnable = NoArgCallback {
            view.hideRedPocketEntrance()
            view?.onCloseCallback?.invoke(p1)
        }
        view.doubleItDialogLazy.watchVideoRunnable = NoArgCallback {
            view.onGoCallback?.invoke(p1)
            view.advanceProgress()
        }
        view.onAddBalanceCallback?.invoke(p1)
        view.pauseCirque()
        view.doubleItDialogLazy.show()
    }
}
