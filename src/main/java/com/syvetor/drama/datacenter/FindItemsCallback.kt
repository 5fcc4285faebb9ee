/*
 * Builds the episode list for each requested drama id on a background thread. It looks up each id
 * with findItemCopy, creates episodes 1 to total with a true flag, then overlays false-flagged
 * episodes from the unlock entries and indexUnlock. It then sets finished on the episodes named in
 * finishEpisodes. All results go to successCallback once, on the main thread, in dramaId order.
 * Unmatched ids and entries without drama info are left out, and an empty list is still delivered.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.TaskScheduler

internal class FindItemsCallback(
    private val dramaId: List<String>,
    private val dataCenter: DramaDataCenter,
    private val successCallback: (List<DramaProgress>) -> Unit
) : (List<DramaProgress>) -> Unit {
    override fun invoke(list: List<DramaProgress>) {
        BackgroundExecutor.getInstance().execute {
            val dramaList = mutableListOf<DramaProgress>()
            for (id in dramaId) {
                val tmp = dataCenter.findItemCopy(id, list) ?: continue
                val dramaInfo = tmp.drama ?: continue
                val totalEpisodes = sortedSetOf<DramaProgress.EpisodeItem>()
                // A total of zero or less gives an empty range, so no locked episodes are created.
                for (i in 1..dramaInfo.total) {
                    totalEpisodes.add(DramaProgress.EpisodeItem.create(i, true))
                }
                // Each entry holds either a single episode number or a range of two numbers.
                val unlockEpisodes = sortedSetOf<DramaProgress.EpisodeItem>()
                val unlockEpisodesInfo = tmp.unlockEpisodes
                unlockEpisodesInfo?.let {
                    for (itemInfoItem in it) {
                        val arr = itemInfoItem.split(*arrayOf<String>())
                        if (arr.isNotEmpty()) {
                            try {
                                // With two or more parts, the first two form an inclusive range;
                                // parts "2" and "5" add episodes 2, 3, 4 and 5. A left border
                                // above the right adds nothing.
                                if (arr.size > 1) {
                                    val leftBorder = arr[0].toInt()
                                    val rightBorder = arr[1].toInt()
                                    for (j in leftBorder..rightBorder) {
                                        unlockEpisodes.add(DramaProgress.EpisodeItem.create(j, false))
                                    }
                                } else {
                                    unlockEpisodes.add(DramaProgress.EpisodeItem.create(arr[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                                // malformed entries are skipped
                            }
                        }
                    }
                }
                // Episodes 1 through indexUnlock also count as unlocked; indexUnlock 3 adds 1, 2
                // and 3, while 0 adds none.
                for (j in 1..tmp.indexUnlock) {
                    unlockEpisodes.add(DramaProgress.EpisodeItem.create(j, false))
                }
                // Unlocked entries replace the locked ones for the same episode.
                totalEpisodes.removeAll(unlockEpisodes)
                totalEpisodes.addAll(unlockEpisodes)
                val finalArr = arrayListOf<DramaProgress.EpisodeItem>()
                finalArr.addAll(totalEpisodes)
                // The set's ascending order becomes list order, which the finished lookups below
                // rely on to find episode n at index n - 1.
                tmp.episodes = finalArr
                tmp.finishEpisodes?.let { finished ->
                    for (finishItem in finished) {
                        val finishArr = finishItem.split(*arrayOf<String>())
                        if (finishArr.isNotEmpty()) {
                            try {
                                if (finishArr.size > 1) {
                                    val fromIndex = finishArr[0].toInt()
                                    val toIndex = finishArr[1].toInt()
                                    for (episodeNumber in fromIndex..toIndex) {
                                        // An out-of-range episode throws partway through a range,
                                        // so episodes earlier in that range stay marked as
                                        // finished.
                                        tmp.episodes[episodeNumber - 1].finished = true
                                    }
                                } else {
                                    tmp.episodes[finishArr[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                                // malformed or out-of-range entries are skipped
                            }
                        }
                    }
                }
                dramaList.add(tmp)
            }
            TaskScheduler.runOnMainThread {
                successCallback(dramaList)
            }
        }
    }
}
