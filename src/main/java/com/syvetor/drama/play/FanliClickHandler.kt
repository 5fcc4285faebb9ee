package com.syvetor.drama.play

import unnamed.SingleArgCallback

class FanliClickHandler(
    private val view: RadarRedPacketsView
) : SingleArgCallback<String, Unit> {
    override fun invoke(p1: String) {
        view.fanliSuccessRedEnvelopeViewDialog.setAddBalance(p1)
        view.fanliSuccessRedEnvelopeViewDialog.setCloseRunnable {
            view.hideRedPocketEntrance()
            view?.closeCallback?.invoke(p1)
        }
        view.fanliSuccessRedEnvelopeViewDialog.setWatchVideoRunnable {
            view.watchVideoCallback?.invoke(p1)
            view.onFanliRedPocketDone()
        }
        view.balanceAddedCallback?.invoke(p1)
        view.prepareFanliDialog()
        view.fanliSuccessRedEnvelopeViewDialog.show()
    }
}
