/*
 * Looks up and returns the activity's v_middle view, typed as a FrameLayout, on each invoke.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R
import unnamed.NoArgCallback

internal class VMiddleView(private val activity: DramaPlayActivity) : NoArgCallback<FrameLayout> {
    override fun invoke(): FrameLayout {
        return activity.findViewById(R.id.v_middle)
    }
}
