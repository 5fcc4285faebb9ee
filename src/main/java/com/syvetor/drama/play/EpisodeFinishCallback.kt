/*
 * Handles the end of one episode: it marks that episode finished in the drama's progress and logs
 * a duration event with the view time given at construction.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress

import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

/**
 * 单集播放完成回调处理
 */
class EpisodeFinishCallback(
    private val dramaItem: DramaProgress,
    private val current: Int,
    private val dramaActivity: DramaPlayActivity,
    private val viewTime: Long
) : SingleArgCallback<Int, Unit> {
    override fun invoke(index: Int) {
        // current is treated as one-based, so current 1 marks episodes[0].
        dramaItem.episodes[current - 1].finished = true
        DramaEventTracker.trackDuration(
            dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            viewTime
        )
    }
}
