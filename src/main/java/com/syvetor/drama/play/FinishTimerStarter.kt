package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import unnamed.TaskScheduler

internal class FinishTimerStarter(
    private val activity: DramaPlayActivity,
    private val videoDuration: Int,
    private val dramaItem: DramaProgress,
    private val current: Int,
) : ((Double) -> Unit) {

    override fun invoke(percent: Double) {
        // The delay in milliseconds is percent times duration times 1000. For example, 0.9 × 120 ×
        // 1000 = 108000.
        activity.currentViewFinishEpisode = (percent * videoDuration * 1000L).toLong()
        // The position is the delay divided by 1000 and captured once now. With the numbers above
        // it is 108, and later pause adjustments to the delay do not change it.
        val completePosition = (activity.currentViewFinishEpisode!! / 1000)
        // 如果之前已经有计时任务,先取消掉
        if (activity.viewDramaFinishRunnable != null) {
            TaskScheduler.removeFromMainThread(activity.viewDramaFinishRunnable)
        }
        // The value is always non-null here because it was just assigned. Storing the Runnable on
        // the activity lets later pause handling cancel this exact task.
        activity.currentViewFinishEpisode?.let {
            activity.viewDramaFinishRunnable = Runnable {
                finishEpisodeTimeout(dramaItem, current, activity, completePosition)
            }
            TaskScheduler.postDelayed(activity.viewDramaFinishRunnable, it)
        }
    }

    private fun finishEpisodeTimeout(
        item: DramaProgress,
        nextPlayIndex: Int,
        activity: DramaPlayActivity,
        progress: Long
    ) {
        // Nothing is requested when the progress has no drama.
        item.drama?.let { drama ->
            DramaDataCenter.instance.requestFirstPage(
                drama.dramaId, nextPlayIndex, 2, drama.title, drama.coverImage,
                EpisodeFinishCallback(item, nextPlayIndex, activity, progress),
                ViewTimeNoopCallback
            )
        }
    }
}
