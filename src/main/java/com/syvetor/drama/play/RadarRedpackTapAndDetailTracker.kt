/*
 * For a non-null string, logs a tap event and then a detail-pair event, both from the activity's
 * drama item, module name, module order and search keywords. The string itself is not sent, and
 * null logs nothing.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

/**
 * RadarRedpack 广告点击和详情事件追踪回调
 */
class RadarRedpackTapAndDetailTracker(
    private val dramaActivity: DramaPlayActivity
) : SingleArgCallback<String?, Unit> {

    override fun invoke(s: String?) {
        s?.let {
            DramaEventTracker.trackTap(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords
            )
            DramaEventTracker.trackDetailPair(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
