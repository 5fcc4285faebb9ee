/*
 * Appends each progress entry whose drama title contains dramaName to dramaItemResult, then hands
 * that list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.TaskScheduler

internal class DramaNameFilter(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaProgress>,
    private val callback: (List<DramaProgress>) -> Unit
) : (List<DramaProgress>) -> Unit {
    override fun invoke(list: List<DramaProgress>) {
        for (child in list) {
            // Entries without drama info are skipped.
            val dramaInfo = child.drama ?: continue
            if (dramaInfo.title.contains(dramaName)) {
                // The caller's list is never cleared here, so repeated calls accumulate matches.
                dramaItemResult.add(child)
            }
        }
        TaskScheduler.runOnMainThread {
            callback(dramaItemResult)
        }
    }
}
