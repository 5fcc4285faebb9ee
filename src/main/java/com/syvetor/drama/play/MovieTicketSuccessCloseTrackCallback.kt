/*
 * Wraps another two-array callback so that a tracking event always fires first.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

class MovieTicketSuccessCloseTrackCallback(
    private val activity: DramaPlayActivity,
    private val successRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // The event carries the activity's current drama item, module name, module order and
        // search keywords, plus two decoded strings.
        DramaEventTracker.trackTwoFields(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Both arrays reach the wrapped callback unchanged, after tracking.
        successRunnable(p1, p2)
    }
}
