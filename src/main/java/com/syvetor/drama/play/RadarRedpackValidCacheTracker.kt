/*
 * Records a trackDetailPair event that pairs the activity's drama item, module name, module order
 * and search keywords with the detail field of the ValidCache passed in.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaEventTracker
import unnamed.SingleArgCallback

internal class RadarRedpackValidCacheTracker(
    private val activity: DramaPlayActivity
) : SingleArgCallback<ValidCache, Unit> {
    override fun invoke(cache: ValidCache) {
        DramaEventTracker.trackDetailPair(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords,
            cache.detail
        )
    }
}
