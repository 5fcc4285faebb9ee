/*
 * Supplies the activity's DoubleItRedEnvelopeView, found by resource id on each invoke, as a
 * no-argument function.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class DoubleItLargePayoutsModelLookup(
    private val activity: DramaPlayActivity,
) : (() -> DoubleItRedEnvelopeView) {

    override fun invoke(): DoubleItRedEnvelopeView =
        activity.findViewById(R.id.double_it_red_envelope_view)
}
