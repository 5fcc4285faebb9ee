/*
 * Single-method receiver for the heat-grouped drama lists that DramaHomePresenter loads.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaHeatGroup

interface HomeDramaListCallback {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaHeatGroup>)
}
