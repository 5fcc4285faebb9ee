/*
 * Relays three DramaDataCenter loads to an optional callback: each load method passes a lambda
 * that forwards the list or balance info. onDestroy clears the callback so that results arriving
 * later are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserData
import unnamed.MvpPresenter

class DramaHomeDataPresenter() : MvpPresenter {
    /**
     * Read when a result arrives, not when the request is made, so it must be set by then for the
     * result to be delivered.
     */
    var callback: DramaHomeDataCallback? = null

    fun loadDramaHistory() {
        DramaDataCenter.instance.loadItemsBySpan { list: List<DramaProgress> ->
            callback?.dramaListHistoryCallback(list)
        }
    }

    fun loadAllDramaListByHeatType() {
        DramaDataCenter.instance.loadHeatGroups { list: List<DramaHeatGroup> ->
            callback?.allDramaListByHeatTypeCallback(list)
        }
    }

    fun loadBalanceInfo() {
        DramaDataCenter.instance.loadRechargeInfo { balanceInfo: DramaUserData.BalanceInfo ->
            callback?.balanceInfoCallback(balanceInfo)
        }
    }

    override fun onStart() {}
    override fun onStop() {}

    override fun onDestroy() {
        callback = null
    }
}
