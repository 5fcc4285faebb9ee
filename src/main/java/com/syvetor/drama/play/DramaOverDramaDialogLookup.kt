/*
 * Builds a new DramaOverDramaDialog bound to the activity on every invoke; it does not reuse one.
 */
package com.syvetor.drama.play

import android.app.Activity

internal class DramaOverDramaDialogLookup(
    private val activity: DramaPlayActivity,
) : (() -> DramaOverDramaDialog) {

    override fun invoke(): DramaOverDramaDialog =
        DramaOverDramaDialog(activity as Activity)
}
