// Stand-in for the ByteDance short-drama SDK behind the drama service (no registry serves it): it holds the dramas a
// caller gives it (addDramas), as the SDK's server would, and none of its own; its lists answer from them. Its player
// widget tells the listener it is opened with what a player tells: the episode it moves to,
// the start of that episode (or, for an episode the listener blocks, the unlock it asks for first), seeks, pauses,
// resumes and, when complete() is called, the end of the episode and the move to the next one.
package com.syvetor.thridggsdk

import android.content.Context
import android.view.View
import com.syvetor.basis.componentprovider.thridggsdk.DPWidgetPlayer
import com.syvetor.basis.componentprovider.thridggsdk.IDramaService
import unnamed.DramaInfo
import unnamed.DramaListener
import unnamed.DramaPlayListener

class DPDramaService : IDramaService {
    private val dramas = mutableListOf<DramaInfo>()

    /** Puts dramas into the catalogue the lists answer from. */
    fun addDramas(vararg infos: DramaInfo) {
        dramas += infos
    }

    override fun loadDramaList(context: Context, callback: (List<DramaInfo>) -> Unit) = callback(dramas.toList())

    override fun loadDramaListByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit) =
        callback(ids.mapNotNull { id -> dramas.firstOrNull { it.dramaId == id } })

    override fun openWidget(
        context: Context, gzDramaInfoList: DramaInfo, widgetMargin: Int, marginLeftAndRight: Int,
        backClick: (View?) -> Unit, onIGZDPDramaListener: DramaListener?, callback: (DPWidgetPlayer) -> Unit
    ) {
        val widget = Widget(gzDramaInfoList, onIGZDPDramaListener as? DramaPlayListener)
        callback(widget)
        widget.setCurrentIndex(gzDramaInfoList.current)
    }

    class Widget(private val drama: DramaInfo, private val listener: DramaPlayListener?) : DPWidgetPlayer {
        private var episode = 0
        private var position = 0L

        override fun getCurrentEpisode(): Int = episode

        override fun setCurrentIndex(index: Int) {
            episode = index
            position = 0L
            listener?.onPageChange(index, info())
            if (listener?.isNeedBlock(drama, index, info()) == true) {
                listener.showAdIfNeeded(drama, object : DramaPlayListener.ShowAdCallback {
                    override fun onUnlock() {
                        if (episode == index) listener.onVideoPlay(info())
                    }
                }, info())
            } else {
                listener?.onVideoPlay(info())
            }
        }

        override fun seekTo(index: Int, timeMs: Long) {
            position = timeMs
            listener?.onSeekTo(index, timeMs)
        }

        override fun pause() {
            listener?.onVideoPause(info())
        }

        override fun resume() {
            listener?.onVideoContinue(info())
        }

        /** The current episode has played to its end: the listener hears so, and the next episode starts. */
        fun complete() {
            listener?.onVideoCompletion(info())
            if (episode < drama.total) setCurrentIndex(episode + 1)
        }

        private fun info(): Map<String, Any> =
            mapOf("index" to episode, "total" to drama.total, "position" to position)
    }
}
