/*
 * Three-argument callback that records a trackDetail event with the activity's drama item, module
 * name, module order and search keywords, a decoded string and the couponId it is given.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker
import unnamed.TripleArgCallback

internal class RadarRedpackDoubleItTracker(
    private val activity: DramaPlayActivity
) : TripleArgCallback<String?, String, Boolean, Unit> {
    override fun invoke(type: String?, couponId: String, redPackType: Boolean) {
        // redPackType decides which of the two trackDetail calls runs, and couponId is passed
        // through unchanged in both.
        if (redPackType) {
            DramaEventTracker.trackDetail(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), couponId
            )
        } else {
            DramaEventTracker.trackDetail(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), couponId
            )
        }
    }
}
