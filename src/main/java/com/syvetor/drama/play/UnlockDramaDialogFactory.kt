/*
 * Creates a new UnlockDramaDialog bound to the activity on every invoke.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback

internal class UnlockDramaDialogFactory(private val activity: DramaPlayActivity) :
    NoArgCallback<UnlockDramaDialog> {
    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }
}
