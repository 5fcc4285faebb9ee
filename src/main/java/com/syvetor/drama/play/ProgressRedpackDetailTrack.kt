/*
 * Takes no arguments and sends one trackDetailPair event. The event is built from the activity's
 * drama item, module name, module order, search keywords and one decoded string.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

class ProgressRedpackDetailTrack(private val activity: DramaPlayActivity): Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.trackDetailPair(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
