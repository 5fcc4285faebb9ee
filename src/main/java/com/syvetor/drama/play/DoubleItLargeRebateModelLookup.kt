/*
 * Supplies the activity's RadarRedPacketsView, found by resource id on each invoke, as a
 * no-argument function.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class DoubleItLargeRebateModelLookup(
    private val activity: DramaPlayActivity,
) : (() -> RadarRedPacketsView) {

    override fun invoke(): RadarRedPacketsView =
        activity.findViewById(R.id.double_it_red_envelope_view2)
}
