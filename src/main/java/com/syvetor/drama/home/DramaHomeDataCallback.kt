/*
 * Receives the three home results that DramaHomeDataPresenter fetches: watch history as progress
 * items, heat-grouped drama lists and the user's balance info.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserData

interface DramaHomeDataCallback {
    fun dramaListHistoryCallback(dramaList: List<DramaProgress>)
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaHeatGroup>)
    fun balanceInfoCallback(balanceInfo: DramaUserData.BalanceInfo)
}
