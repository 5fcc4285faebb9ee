/*
 * On success, plays the movie ticket animation with both int arrays and posts PlayOffset(1) on the
 * default EventBus. It then has the presenter recheck eligibility for the stored episode and
 * balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.MovieTicketBalance
import org.greenrobot.eventbus.EventBus

class MovieTicketDialogSuccessCallback(
    private val activity: DramaPlayActivity,
    private val balance: MovieTicketBalance,
    private val episode: DramaProgress.EpisodeItem
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        activity.showSuccessMovieTicketAni(p1, p2, balance)
        EventBus.getDefault().post(PlayOffset(1))
        activity.presenter.checkMovieTicketEligibility(episode, balance)
    }
}
