package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

internal class FlBottomLookup(
    private val activity: DramaPlayActivity,
) : (() -> ViewGroup) {

    override fun invoke(): ViewGroup =
        activity.findViewById(R.id.fl_bottom)
}
