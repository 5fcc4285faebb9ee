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
        if (ids == null) {
            val event = PlayData()
            event.code = -1
            event.msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            EventBus.getDefault().post(event)
            showRadarRedPacketsDialogCloseFun.invoke()
            RadarRedPacketsView.onBigVideoNotAvailable(view)
        } else {
            val redPacketDialog = RadarRedPacketsView.getBigVideoDialog(view)
            redPacketDialog.setAwardNumber(ids)
            redPacketDialog.setCloseRunnable(BigVideoCloseCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, ids))
            redPacketDialog.setGoRunnable(BigVideoGoCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, ids))
            view.getBigVideoCallback()?.invoke(validCache.value.toString(), active)
            RadarRedPacketsView.prepareRedPacketsView(view)
            redPacketDialog.show()
        }
        return
    }
}
