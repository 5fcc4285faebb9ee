/*
 * When invoked, resumes the activity's red-packet scanning and then records a load event for the
 * drama item through DramaEventTracker. The event is tagged with the activity's module name,
 * module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import unnamed.DramaEventTracker
import unnamed.NoArgCallback

internal class RequestDetailLoadCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaProgress,
) : NoArgCallback<Unit> {
    override fun invoke() {
        activity.resumeScanRedPacked()
        DramaEventTracker.trackLoad(
            dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords
        )
    }
}
