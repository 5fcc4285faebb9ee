/*
 * Shows the movie ticket success animation and then leaves this screen. After a one-second delay,
 * it opens a decoded ARouter route carrying one decoded string extra and finishes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.vipgift.StringDecoder
import unnamed.TaskScheduler

class OverSuccessFinishCallback(private val activity: DramaPlayActivity, private val balance: MovieTicketBalance) :
    Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        activity.showSuccessMovieTicketAni(p1, p2, balance)
        // Navigation and finish() both wait 1000 ms, so the animation starts before the activity
        // closes. The new route is opened before finish() runs.
        TaskScheduler.postDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            activity.finish()
        }, 1000L)
    }
}
