package com.syvetor.drama.datacenter

import unnamed.TaskScheduler

internal class FirstItemCallback(private val successCallback: (DramaProgress?) -> Unit) :
    (List<DramaProgress>?) -> Unit {
    override fun invoke(list: List<DramaProgress>?) {
        TaskScheduler.runInUiThread {
            if (list.isNullOrEmpty()) {
                successCallback(null)
            } else {
                successCallback(list[0])
            }
        }
    }
}
