/*
 * After the ticket view's animation ends, this schedules the view to slide down by its own height
 * two seconds later. The activity holds the pending hide runnable, so a repeated animation end
 * replaces the pending hide instead of stacking a second one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketAnimListener(
    private val dramaActivity: DramaPlayActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A view with no handler is not attached to a window, so no hide is scheduled.
        if (dramaActivity.flUseMovieTicket.handler != null) {
            if (dramaActivity.flUseMovieTicketHideRunnable != null) {
                dramaActivity.flUseMovieTicket.handler.removeCallbacks(dramaActivity.flUseMovieTicketHideRunnable!!)
            }
            dramaActivity.flUseMovieTicketHideRunnable = Runnable { hideMovieTicket(dramaActivity) }
            dramaActivity.flUseMovieTicket.handler.postDelayed(dramaActivity.flUseMovieTicketHideRunnable!!, 2000)
        }
    }

    companion object {
        private fun hideMovieTicket(dramaPlayActivity: DramaPlayActivity) {
            dramaPlayActivity.flUseMovieTicket.animate()
                .translationY(dramaPlayActivity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }
    }
}
