/*
 * Builds a new LoadingV2Dialog for the activity with color_000000 on each invoke and makes it
 * non-cancelable before handing it back.
 */
package com.syvetor.drama.play

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import unnamed.NoArgCallback

internal class LoadingV2DialogFactory(private val activity: DramaPlayActivity) :
    NoArgCallback<LoadingV2Dialog> {
    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(
            activity,
            R.color.color_000000
        ).apply { setCancelable(false) }
    }
}
