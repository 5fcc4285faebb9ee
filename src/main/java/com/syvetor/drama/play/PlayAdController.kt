package com.syvetor.drama.play

import com.syvetor.drama.cache.AdController

/** The ad session of the keyword red packets: the big-video ad that [PlayCache] loads. */
object PlayAdController {
    /**
     * Not cached: every read returns the requester PlayCache holds at that moment.
     */
    val adSession: AdController
        get() = PlayCache.instance.requester
}
