/*
 * Creates a new RadarRedPacketsBigViewDialog for the held context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context
import unnamed.NoArgCallback

class RadarBigDialogProvider(
    val context: Context
) : NoArgCallback<RadarRedPacketsBigViewDialog> {
    override fun invoke(): RadarRedPacketsBigViewDialog {
       return RadarRedPacketsBigViewDialog(context)
    }
}
