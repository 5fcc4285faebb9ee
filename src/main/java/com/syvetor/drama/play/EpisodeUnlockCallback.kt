/*
 * Handles an episode unlock: it adds the current episode to the activity's unlocked list, clears
 * the lock flag on the episode at the last lock index, then logs a click event.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress

import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

/**
 * 单集解锁回调处理
 */
class EpisodeUnlockCallback(
    private val dramaActivity: DramaPlayActivity,
    private val dramaItem: DramaProgress,
    private val current: Int
) : SingleArgCallback<Int, Unit> {
    override fun invoke(adCount: Int) {
        dramaActivity.hasUnLockList.add(dramaItem.getEpisode(current))
        if (dramaActivity.lastLockIndex != null) {
            // If the index is unset, or no episode is found there, no lock flag changes, but the
            // click event is still logged.
            val lastLockEpisode = dramaItem.getEpisode(dramaActivity.lastLockIndex!!)
            if (lastLockEpisode != null) {
                lastLockEpisode.locked = false
            }
        }
        DramaEventTracker.trackClick(
            dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords
        )
    }
}
