/*
 * Posts PlayOffset(1) on the default EventBus before showing the movie ticket animation with both
 * int arrays and the stored balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.MovieTicketBalance
import org.greenrobot.eventbus.EventBus

class OverSuccessRefreshCallback(private val activity: DramaPlayActivity, private val balance: MovieTicketBalance) :
    Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        EventBus.getDefault().post(PlayOffset(1))
        activity.showSuccessMovieTicketAni(p1, p2, balance)
    }
}
