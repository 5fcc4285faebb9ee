package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

internal class FlUseMovieTicketLookup(
    private val activity: DramaPlayActivity,
) : (() -> ViewGroup) {

    override fun invoke(): ViewGroup =
        activity.findViewById(R.id.fl_use_movie_ticket)
}
