/*
 * Keeps one nullable Boolean filled from DramaDataCenter's login-state load: requestValue answers
 * from it when set, and otherwise loads, stores the result, then calls back.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DramaDataCenter

object FlagCache {

    private var cachedValue: Boolean? = null

    fun getCachedValue(): Boolean? = cachedValue

    /**
     * Passing null clears the cache, so the next requestValue loads again.
     */
    fun setCachedValue(value: Boolean?) {
        cachedValue = value
    }

    fun requestValue(callback: (Boolean) -> Unit) {
        val cached = cachedValue
        if (cached != null) {
            callback(cached)
        } else {
            val datacenter = DramaDataCenter.instance
            datacenter.loadLoginState { result: Boolean ->
                setCachedValue(result)
                callback(result)
            }
        }
    }
}
