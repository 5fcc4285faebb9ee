/*
 * Callback with no arguments that records a tracking event through
 * DramaEventTracker.trackTwoFields, using the activity's current drama item, module name, module
 * order and search keywords together with two decoded strings.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker
import unnamed.NoArgCallback

internal class ProgressRedpackGoWatchTrack(
    private val activity: DramaPlayActivity
) : NoArgCallback<Unit> {
    override fun invoke() {
        DramaEventTracker.trackTwoFields(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
