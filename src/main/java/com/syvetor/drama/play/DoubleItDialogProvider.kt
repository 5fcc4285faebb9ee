/*
 * Builds a new DoubleItRedEnvelopeView2Dialog for the stored context on each invocation, acting as
 * a no-argument factory.
 */
package com.syvetor.drama.play

import android.content.Context
import unnamed.NoArgCallback

class DoubleItDialogProvider(
    private val context: Context
) : NoArgCallback<DoubleItRedEnvelopeView2Dialog> {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }

}
