/*
 * When invoked, asks the activity's presenter to start observing red-packet data again.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback

internal class RadarRedpackFinishCallback(
    private val activity: DramaPlayActivity
) : NoArgCallback<Unit> {

    override fun invoke() {
        activity.presenter.observeRedpackData()
    }
}
