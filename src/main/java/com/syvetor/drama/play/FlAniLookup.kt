package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

internal class FlAniLookup(
    private val activity: DramaPlayActivity,
) : (() -> FrameLayout) {

    override fun invoke(): FrameLayout =
        activity.findViewById(R.id.fl_drama_play_ani)
}
