package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DramaProgress

/**
 * Each callback receives the whole list for one section of the search screen.
 */
interface SearchView {

    fun searchRecordListCallback(list: List<String>)

    fun guestYouLikeDramaListCallback(list: List<DramaProgress>)

    fun allSeeDramaListCallback(list: List<DramaProgress>)

    fun searchDramaTipCallback(list: List<DramaProgress>)

    fun searchDramaResultCallback(list: List<DramaProgress>)
}
