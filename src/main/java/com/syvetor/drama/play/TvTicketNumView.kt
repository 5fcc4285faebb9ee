/*
 * Looks up and returns the activity's tv_ticket_num view, typed as a TextView, on each invoke.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R
import unnamed.NoArgCallback

internal class TvTicketNumView(private val activity: DramaPlayActivity) : NoArgCallback<TextView> {
    override fun invoke(): TextView {
        return activity.findViewById(R.id.tv_ticket_num)
    }
}
