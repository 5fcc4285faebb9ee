/*
 * Builds a new FanliSuccessRedEnvelopeViewDialog for the stored context on each invocation, acting
 * as a no-argument factory.
 */
package com.syvetor.drama.play

import android.content.Context
import unnamed.NoArgCallback

class FanliSuccessDialogProvider(
    private val context: Context
) : NoArgCallback<FanliSuccessRedEnvelopeViewDialog> {
    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }

}
