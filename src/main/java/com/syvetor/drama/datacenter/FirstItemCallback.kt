/*
 * Delivers the list's first progress entry to successCallback on the main thread, or null when the
 * list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.TaskScheduler

internal class FirstItemCallback(private val successCallback: (DramaProgress?) -> Unit) :
    (List<DramaProgress>?) -> Unit {
    override fun invoke(list: List<DramaProgress>?) {
        TaskScheduler.runOnMainThread {
            if (list.isNullOrEmpty()) {
                successCallback(null)
            } else {
                successCallback(list[0])
            }
        }
    }
}
