/*
 * Reads the activity's presenter on each call and passes its getControllerText() result, which may
 * be null, straight to the callback the caller supplies.
 */
package com.syvetor.drama.play

import unnamed.SingleArgCallback

internal class RadarRedpackControllerTextProvider(
    private val activity: DramaPlayActivity
) : SingleArgCallback<SingleArgCallback<String?, Unit>, Unit> {
    override fun invoke(callback: SingleArgCallback<String?, Unit>) {
        val presenter = activity.presenter
        callback(presenter.getControllerText())
    }
}
