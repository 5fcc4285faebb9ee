/*
 * Ignores the Boolean result and posts the data center's pageIndex and pageSize, read when the
 * task runs, to the callback.
 */
package com.syvetor.drama.datacenter

import unnamed.TaskScheduler

internal class PageStateCallback(
    private val callback: (Int, Int) -> Unit,
    private val dataCenter: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        TaskScheduler.runOnMainThread {
            callback(dataCenter.pageIndex, dataCenter.pageSize)
        }
    }
}
