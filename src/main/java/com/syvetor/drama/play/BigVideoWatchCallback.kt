/*
 * Handles the amount returned by a watch step. A null amount posts a failure PlayData on the
 * EventBus, closes the radar dialog and resumes the cirque. A non-null amount fills the reward
 * dialog, wires its two buttons and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

/**
 * EN: Helper class for Big Video Watch callback
 */
internal class BigVideoWatchCallback(
    private val showRadarRedPacketsDialogCloseFun: NoArgCallback<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : SingleArgCallback<String?, Unit> {
    override fun invoke(ids: String?) {
        // Null means no amount came back. This failure path posts code -1, so event listeners can
        // tell it apart from a reward.
        if (ids == null) {
            val event = PlayData()
            event.code = -1
            event.msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            EventBus.getDefault().post(event)
            showRadarRedPacketsDialogCloseFun.invoke()
            view.resumeCirque()
        } else {
            val redPacketDialog = view.fanliSuccessDialogLazy
            redPacketDialog.awardNumber = ids
            // Both buttons get callbacks built with the same amount. Whichever one is tapped
            // passes that amount to onDoubleItSuccess.
            redPacketDialog.closeRunnable = BigVideoCloseCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, ids)
            redPacketDialog.goRunnable = BigVideoGoCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, ids)
            view.onShowCallback?.invoke(validCache.value.toString(), active)
            // The cirque is paused before the dialog is shown. Neither button callback built here
            // resumes it.
            view.pauseCirque()
            redPacketDialog.show()
        }
        return
    }
}
