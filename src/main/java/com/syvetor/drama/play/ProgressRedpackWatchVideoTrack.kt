/*
 * Sends one trackTwoFields event from the activity's drama item, module name, module order, search
 * keywords and two decoded strings. The bean argument is ignored, so null still tracks.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

class ProgressRedpackWatchVideoTrack(private val activity: DramaPlayActivity) : Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(e: ProgressRedpackBean?) {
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
