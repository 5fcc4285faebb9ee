/*
 * Takes a possibly null episode. It first resumes red-packet scanning, records a switch event with
 * the activity's module data, and posts PlayOffset(1) on the default EventBus. These steps run
 * even when the episode is null.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.datacenter.DramaProgress.EpisodeItem
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

internal class RequestDramaDetailResultCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaProgress
) : SingleArgCallback<EpisodeItem?, Unit> {

    override fun invoke(it: EpisodeItem?) {
        activity.resumeScanRedPacked()
        DramaEventTracker.trackSwitch(
            dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords
        )
        EventBus.getDefault().post(PlayOffset(1))
        // A null episode stops here, after the tracking and the event post.
        it?.apply {
            // A locked episode is passed to checkUseMovieTicket instead of being selected. An
            // unlocked one moves the widget to its index, which is skipped if gzDPWidget is null.
            if (it.locked) {
                activity.checkUseMovieTicket(it)
            } else {
                activity.gzDPWidget?.setCurrentIndex(it.index)
            }
        }
    }
}
