package com.syvetor.drama.play

import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.util.DramaConfig
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.TaskScheduler
import unnamed.DramaEventTracker
import unnamed.DramaInfo
import unnamed.DramaPlayListener
import unnamed.PlayRecordHelper

class PlaybackCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaProgress,
) : DramaPlayListener() {

    override fun onSeekTo(index: Int, time: Long) {
        super.onSeekTo(index, time)
        activity.cumulativeViewsMiss = time
        activity.startPlayTimeByRecord = SystemClock.elapsedRealtime()
    }

    override fun onPageChange(index: Int, map: Map<String, Any>?) {
        super.onPageChange(index, map)
        // Switch tracking happens only once lastLockIndex is set, which onVideoPlay does, so the
        // first page change before any play is not tracked.
        activity.lastLockIndex?.let {
            DramaEventTracker.trackSwitch(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
        }
        map?.let {
            try {
                // If the cast fails, the notification refresh is skipped as well.
                dramaItem.drama.current = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                activity.lastLockIndex?.let {
                    DramaNotificationManagement.getInstance().refreshVibrateIfActive()
                }
            } catch (ex: Exception) {
                // Cast to int can fail
            }
            // The value is read again without a cast, so the label still updates when the cast
            // above failed. A missing key shows "null".
            val currentEpisodeNum = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.dramaEpisode.text = "$currentEpisodeNum"
        }
    }

    override fun onVideoPlay(map: Map<String, Any>?) {
        super.onVideoPlay(map)
        activity.callContinueEntrance = true
        activity.cumulativeViewsMiss = 0L
        activity.startPlayTimeByRecord = SystemClock.elapsedRealtime()
        if (activity.needAutoJumpCumulativeViewsMiss) {
            // The jump happens only when a recorded position exists and isDeviceValid is false.
            // Either way, the flag is cleared below so the jump is tried at most once.
            val autoJumpTime = PlayRecordHelper.getRecordPosition(dramaItem)
            if (autoJumpTime > 0 && !DramaConfig.instance.isDeviceValid()) {
                val widget = activity.gzDPWidget
                if (widget != null) {
                    // seekTo gets the widget's current episode minus one, so for episode 5 the
                    // index passed is 4.
                    val preEpisodeIndex = widget.getCurrentEpisode() - 1
                    // Jump back 3 seconds before the recorded position
                    val actualJumpTime = autoJumpTime - 3000
                    widget.seekTo(preEpisodeIndex, actualJumpTime)
                    activity.cumulativeViewsMiss = actualJumpTime
                    activity.startPlayTimeByRecord = SystemClock.elapsedRealtime()
                }
            }
            activity.needAutoJumpCumulativeViewsMiss = false
        }
        // Clearing the delay stops onVideoContinue from reposting an old timer until
        // FinishTimerStarter sets a new one for this episode.
        activity.currentViewFinishEpisode = null
        if (activity.viewDramaFinishRunnable != null) {
            TaskScheduler.removeFromMainThread(activity.viewDramaFinishRunnable)
        }
        activity.startPlayTime = SystemClock.elapsedRealtime()
        val current = dramaItem.drama.current
        // This lastLockIndex is what onPageChange, onVideoCompletion and the switch tracking
        // compare against.
        activity.lastLockIndex = current
        dramaItem.continueEntrance = activity.continueEntrance
        dramaItem.drama?.let { drama ->
            val dramaDataCenter = DramaDataCenter.instance
            val dramaId = drama.dramaId
            val title = drama.title
            val coverImage = drama.coverImage
            val intValue = current
            dramaDataCenter.requestFirstPage(
                dramaId, intValue, 1, title, coverImage,
                EpisodeUnlockCallback(activity, dramaItem, intValue),
                LockIndexNoopCallback
            )
        }
        map?.let {
            try {
                val videoDuration = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                // FinishTimerStarter acts as the (Double) -> Unit callback. It captures the
                // episode index read before the map lookup, so a failed duration cast leaves no
                // timer armed.
                DramaDataCenter.instance.loadBalance(FinishTimerStarter(activity, videoDuration, dramaItem, current))
            } catch (ex: Exception) {
                // Cast to int can fail
            }
        }
        // The pause is applied after setup so the timer state above exists when onVideoPause runs.
        if (activity.needPauseVideo) {
            activity.pauseVideo()
            activity.needPauseVideo = false
        }
    }

    override fun onVideoContinue(map: Map<String, Any>?) {
        super.onVideoContinue(map)
        // This records how long playback ran since the last reference point, then restarts both
        // clocks.
        activity.cumulativeViewsMiss = SystemClock.elapsedRealtime() - activity.startPlayTimeByRecord
        activity.startPlayTimeByRecord = SystemClock.elapsedRealtime()
        activity.startPlayTime = SystemClock.elapsedRealtime()
        if (activity.viewDramaFinishRunnable != null) {
            activity.currentViewFinishEpisode?.let {
                // A negative remaining delay means the finish point has already passed, so the
                // Runnable runs at once. The return skips the open tracking below.
                if (it < 0) {
                    activity.viewDramaFinishRunnable?.run()
                    return
                }
                // The task is reposted with the delay left after the last pause. For example,
                // 108000 minus 30000 played gives 78000.
                TaskScheduler.postDelayed(activity.viewDramaFinishRunnable, it)
            }
        }
        if (activity.passiveResume) {
            DramaEventTracker.trackOpen(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
            activity.passiveResume = false
        }
        // Open tracking with a continue entrance fires once, and never after onVideoPlay has
        // already set callContinueEntrance.
        if (!TextUtils.isEmpty(activity.continueEntrance)) {
            if (!activity.callContinueEntrance) {
                DramaEventTracker.trackOpen(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
                activity.callContinueEntrance = true
            }
        }
    }

    override fun onVideoPause(map: Map<String, Any>?) {
        super.onVideoPause(map)
        if (activity.viewDramaFinishRunnable != null) {
            // Cancelling first and then shortening the delay keeps only one pending task, holding
            // the time still left.
            TaskScheduler.removeFromMainThread(activity.viewDramaFinishRunnable)
        }
        if (activity.currentViewFinishEpisode != null) {
            val now = SystemClock.elapsedRealtime()
            // The time played since startPlayTime is subtracted, and the result may go negative.
            activity.currentViewFinishEpisode = activity.currentViewFinishEpisode!! - (now - activity.startPlayTime)
        }
        if (activity.passivePause) {
            DramaEventTracker.trackClose(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
            activity.passivePause = false
        }
    }

    override fun onVideoCompletion(map: Map<String, Any>?) {
        super.onVideoCompletion(map)
        val currentLockIndex = activity.lastLockIndex
        val needLockEpisodes = dramaItem.drama.total
        // This branch runs only when the last played index equals the drama's total episode count.
        if (currentLockIndex != null && currentLockIndex == needLockEpisodes) {
            // With no award received yet, the award is requested. Otherwise event 0 is posted and
            // the end dialog opens, wired to post event 1 on close or to navigate on open.
            if (dramaItem.receivedAwardNo < 1) {
                (activity.presenter as DramaPlayPresenter).requestMovieTicketAward(dramaItem.drama.dramaId, dramaItem.drama.current, dramaItem.drama.title, dramaItem.drama.coverImage)
            } else {
                EventBus.getDefault().post(DramaOverDialogEvent(0))
                activity.dramaOverDramaDialog.closeRunnable = Runnable { postDialogClosed() }
                activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
                activity.dramaOverDramaDialog.show()
            }
        }
    }

    /**
     * An episode is blocked only if no non-null unlock record matches its index and the progress
     * marks it locked. Null entries never count as a match.
     */
    override fun isNeedBlock(drama: DramaInfo?, index: Int, map: Map<String, Any>?) =
        activity.hasUnLockList.all { hasUnLockVideoModel ->
            hasUnLockVideoModel?.let {
                hasUnLockVideoModel.index != index
            } ?: true
        } && dramaItem.isEpisodeLocked(index)

    /**
     * The callback is stored and loading is shown only when the index casts and an episode exists
     * for it. Otherwise nothing happens and the callback is dropped.
     */
    override fun showAdIfNeeded(drama: DramaInfo?, callback: DramaPlayListener.ShowAdCallback?, map: Map<String, Any>?) {
        map?.let {
            try {
                val index = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                dramaItem.getEpisode(index)?.let { progressData ->
                    activity.showAdIfNeededCallback = callback
                    activity.showLoading("")
                    (activity.presenter as DramaPlayPresenter).checkMovieTicketEligibility(progressData, null)
                }
            } catch (ex: Exception) {
                // Cast to int can fail
            }
        }
    }

    companion object {
        private fun postDialogClosed() {
            EventBus.getDefault().post(DramaOverDialogEvent(1))
        }

        /**
         * The app routes through ARouter with one string extra, then finishes this activity so it
         * is not left beneath the new screen.
         */
        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            activity.finish()
        }
    }
}
