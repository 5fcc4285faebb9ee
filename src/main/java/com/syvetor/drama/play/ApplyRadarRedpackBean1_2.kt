package com.syvetor.drama.play

import unnamed.NoArgCallback

internal class ApplyRadarRedpackBean1_2(
    private val activity: DramaPlayActivity
) : NoArgCallback<Unit> {

    override fun invoke() {
        activity.presenter.observeRedpackData()
    }
}
