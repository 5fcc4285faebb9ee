/*
 * Handles the result of the presenter's ad-backed playback request. A null code shows a loading
 * message for about one second. A non-null code hides loading, starts the video with that code and
 * tracks it.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker

class ProgressRedpackResultCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideo: Function1<String, Unit>
) : Function1<String?, Unit> {
    override fun invoke(code: String?) {
        if (code == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending messages first means a repeated null result restarts the one-second
            // hide instead of stacking hides.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideo(code)
            DramaEventTracker.trackDetail(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                code
            )
        }
        // Runs on both paths, so PlayOffset(0) is posted whether or not a code came back.
        EventBus.getDefault().post(PlayOffset(0))
    }
}
