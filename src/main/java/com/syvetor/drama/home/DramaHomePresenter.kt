/*
 * Loads heat-grouped drama lists from DramaDataCenter and passes them to a HomeDramaListCallback;
 * onDestroy nulls the callback so later results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaHeatGroup
import unnamed.MvpPresenter

class DramaHomePresenter : MvpPresenter {
    var callback: HomeDramaListCallback? = null
    fun loadAllDramaListByHeatType() {
        DramaDataCenter.instance.loadHeatGroups { list: List<DramaHeatGroup> ->
            callback?.allDramaListByHeatTypeCallback(list)
        }
    }

    override fun onStart() {}
    override fun onStop() {}

    override fun onDestroy() {
        callback = null
    }
}
