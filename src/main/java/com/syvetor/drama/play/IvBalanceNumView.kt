/*
 * Looks up and returns the activity's iv_balance_num view on each invoke.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R
import unnamed.NoArgCallback

internal class IvBalanceNumView(private val activity: DramaPlayActivity) : NoArgCallback<View> {
    override fun invoke(): View {
        return activity.findViewById(R.id.iv_balance_num)
    }
}
