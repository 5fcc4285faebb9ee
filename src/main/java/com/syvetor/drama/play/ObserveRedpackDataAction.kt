/*
 * Wraps the presenter's observeRedpackData call as a no-argument function callback.
 */
package com.syvetor.drama.play

class ObserveRedpackDataAction(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.observeRedpackData()
    }
}
