/*
 * For a non-null bean, records a tap event and then a trackDetailPair event. Both events come from
 * the activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

class ProgressRedpackTapTrack(private val activity: DramaPlayActivity) : Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(e: ProgressRedpackBean?) {
        // A null bean skips both events. Only the bean's presence matters, since none of its
        // fields are read.
        e?.let {
            DramaEventTracker.trackTap(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaEventTracker.trackDetailPair(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
