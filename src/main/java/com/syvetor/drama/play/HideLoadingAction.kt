/*
 * Wraps the activity's hideLoading call as a no-argument function callback.
 */
package com.syvetor.drama.play

class HideLoadingAction(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.hideLoading()
    }
}
