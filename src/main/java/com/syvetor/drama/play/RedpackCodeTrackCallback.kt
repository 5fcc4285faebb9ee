/*
 * A non-null code goes to trackDetail together with the activity's drama item, module name, module
 * order, search keywords and one decoded string. A null code records nothing.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

class RedpackCodeTrackCallback(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        p1?.let { code ->
            DramaEventTracker.trackDetail(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                code
            )
        }
    }
}
