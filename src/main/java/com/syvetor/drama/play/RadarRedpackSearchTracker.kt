/*
 * Logs a detail event from the activity's drama item, module fields and search keywords, plus a
 * decoded label, with the given string as its last value; a null string logs nothing.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

/**
 * RadarRedpack 广告搜索事件追踪回调
 */
class RadarRedpackSearchTracker(
    private val dramaActivity: DramaPlayActivity
) : SingleArgCallback<String?, Unit> {

    override fun invoke(s: String?) {
        s?.let {
            DramaEventTracker.trackDetail(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }
    }
}
