/*
 * Two-argument callback that reports an outcome through trackFourFields, combining the activity's
 * drama item, module name, module order and search keywords with two decoded strings and the given
 * couponId.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker
import unnamed.DualArgCallback

internal class RadarRedpackResultTracker(
    private val activity: DramaPlayActivity
) : DualArgCallback<String, Boolean, Unit> {
    override fun invoke(couponId: String, redPackType: Boolean) {
        // The branch taken depends only on redPackType, and both branches forward couponId
        // unchanged after the two decoded strings.
        if (redPackType) {
            DramaEventTracker.trackFourFields(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                couponId
            )
        } else {
            DramaEventTracker.trackFourFields(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                couponId
            )
        }
    }
}
