/*
 * Logs a two-field tracking event whose fields are read from the activity when invoked, so it
 * reflects the drama item and module at that moment, plus two decoded labels.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

/**
 * RadarRedpack 两派追踪回调（第一个）
 */
class RadarRedpackGoTracker(
    private val dramaActivity: DramaPlayActivity
) : SingleArgCallback<String?, Unit> {

    override fun invoke(s: String?) {
        DramaEventTracker.trackTwoFields(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
