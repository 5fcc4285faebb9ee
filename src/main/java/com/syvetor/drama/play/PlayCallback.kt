/*
 * Declares the callbacks that a playback host implements to receive drama detail results,
 * red-packet data, back presses and movie-ticket outcomes, and to expose its Activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.basis.componentprovider.thridggsdk.DPWidgetPlayer
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.drama.model.RadarRedpackBean
import unnamed.DramaListener

interface PlayCallback {
    fun requestDramaDetailResult(item: DramaProgress)

    fun requestDramaDetailResultDpWidget(item: DPWidgetPlayer)
    /**
     * Unlike most members, this returns a value: the DramaListener to use for the given progress.
     */
    fun requestDramaDetailOnIGZDPDramaListener(dramaProgress:DramaProgress):DramaListener

    fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean)
    fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean)
    fun onBackPressed()
    fun addMovieTicketError(msg: String, current: Int)
    /**
     * This success form carries the episode, while addMovieTicketByOverSuccess carries only the
     * balance and the count.
     */
    fun addMovieTicketSuccess(userFlowerBean: MovieTicketBalance, done: Int, episode: DramaProgress.EpisodeItem)
    fun addMovieTicketByOverSuccess(userFlowerBean: MovieTicketBalance, done: Int)
    fun canUserMovieTicket(
        episode: DramaProgress.EpisodeItem,
        userFlower: MovieTicketBalance?
    )

    fun canNotUserMovieTicket(episode: DramaProgress.EpisodeItem)
    val activity: Activity
}
