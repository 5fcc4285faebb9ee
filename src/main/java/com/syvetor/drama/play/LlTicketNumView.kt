/*
 * Looks up and returns the activity's ll_ticket_num view, typed as a ViewGroup, on each invoke.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R
import unnamed.NoArgCallback

internal class LlTicketNumView(private val activity: DramaPlayActivity) : NoArgCallback<ViewGroup> {
    override fun invoke(): ViewGroup {
        return activity.findViewById(R.id.ll_ticket_num)
    }
}
