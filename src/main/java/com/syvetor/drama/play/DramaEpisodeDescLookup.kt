/*
 * Supplies the activity's episode description TextView, found by resource id on each invoke, as a
 * function.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

internal class DramaEpisodeDescLookup(
    private val activity: DramaPlayActivity,
) : (() -> TextView) {

    override fun invoke(): TextView =
        activity.findViewById(R.id.drama_episode_desc)
}
