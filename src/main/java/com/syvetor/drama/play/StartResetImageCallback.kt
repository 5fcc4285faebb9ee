package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.NoArgCallback

/**
 * EN: Callback to reset the red pocket image to the big red pocket
 */
internal class StartResetImageCallback(
    private val view: RadarRedPacketsView
) : NoArgCallback<Unit> {
    override fun invoke() {
        view.ivRedPocketView.setImageResource(
            R.drawable.hh_drama_detail_big_red_pocket
        )
    }
}
