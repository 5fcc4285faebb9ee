/*
 * Listens for app visibility changes. When the app goes to the background, it logs a detail event
 * and reports the play activity's accumulated viewing time.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.SystemClock

import com.blankj.utilcode.util.Utils
import com.syvetor.vipgift.StringDecoder

import unnamed.DramaEventTracker
import unnamed.ViewTimeReporter

class AppStatusWatcher(
    private val dramaActivity: DramaPlayActivity
) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity) {}
    override fun onBackground(activity: Activity) {
        DramaEventTracker.trackDetailPair(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Adds the span since the recorded play start, both on the elapsed-realtime clock; for
        // example, a total of 5000 ms plus 3000 ms gives 8000 ms.
        dramaActivity.cumulativeViewsMiss =
            dramaActivity.cumulativeViewsMiss + (SystemClock.elapsedRealtime() - dramaActivity.startPlayTimeByRecord)
        ViewTimeReporter.report(dramaActivity.dramaItem, dramaActivity.cumulativeViewsMiss)
    }
}
