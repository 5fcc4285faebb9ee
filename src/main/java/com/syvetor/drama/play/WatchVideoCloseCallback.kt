/*
 * Close action that fires the optional close-big hook, then reports the ids, which may be null,
 * with the stored amount.
 */
package com.syvetor.drama.play

import unnamed.SingleArgCallback

internal class WatchVideoCloseCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : SingleArgCallback<IntArray?, Unit> {
    override fun invoke(ids: IntArray?) {
        view.onCloseBigCallback?.invoke()
        view.onDoubleItSuccess(ids, addBalance)
        return
    }
}
