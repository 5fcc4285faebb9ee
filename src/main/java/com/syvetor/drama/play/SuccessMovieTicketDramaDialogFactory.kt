/*
 * Creates a new SuccessMovieTicketDramaDialog bound to the activity each time it is invoked, never
 * reusing an earlier one.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback

internal class SuccessMovieTicketDramaDialogFactory(private val activity: DramaPlayActivity) :
    NoArgCallback<SuccessMovieTicketDramaDialog> {
    override fun invoke(): SuccessMovieTicketDramaDialog {
        return SuccessMovieTicketDramaDialog(activity)
    }
}
