/*
 * Creates a new Handler bound to the main looper on each invoke, so posted work runs on the UI
 * thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper
import unnamed.NoArgCallback

internal object LoadingV2DialogHandler : NoArgCallback<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
