/*
 * Logs a detail-pair event from the activity's current drama item, module name, module order and
 * search keywords, plus one decoded label.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import unnamed.DramaEventTracker
import unnamed.NoArgCallback

/**
 * RadarRedpack 详情事件追踪回调
 */
class RadarRedpackDetailTracker(
    private val dramaActivity: DramaPlayActivity
) : NoArgCallback<Unit> {

    override fun invoke() {
        DramaEventTracker.trackDetailPair(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
