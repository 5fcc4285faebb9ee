/*
 * A lazily created singleton that holds four CacheLoaders, each built for its own cache key. All
 * of them share one dispatcher, which passes a loaded loader to every registered listener.
 * Listeners are matched by lambda reference, so removal needs the same instance that was added.
 * getValidCaches asks the cache component for each loader's key and merges the results into one
 * sorted set.
 */
package com.syvetor.drama.cache

import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.vipgift.StringDecoder
import java.util.TreeSet

class CacheManager private constructor() {
    private val sessions: MutableList<CacheLoader> = ArrayList()
    private val listeners: MutableList<(session: CacheLoader) -> Unit> = ArrayList()
    /**
     * The dispatcher iterates the live ArrayList, so a listener that adds or removes listeners
     * during dispatch makes the iterator throw ConcurrentModificationException.
     */
    private val dispatcher: (session: CacheLoader) -> Unit = {
        for (listener in listeners) {
            listener.invoke(it)
        }
    }

    init {
        sessions.add(
            CacheLoader(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dispatcher
            )
        )
        sessions.add(
            CacheLoader(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dispatcher
            )
        )
        sessions.add(
            CacheLoader(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dispatcher
            )
        )
        sessions.add(
            CacheLoader(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dispatcher
            )
        )
    }

    fun reloadAll() {
        for (session in sessions) {
            session.reload()
        }
    }

    fun getValidCaches(): Set<ValidCache> {
        // TreeSet orders entries by ValidCache's comparison and keeps only one of any entries that
        // compare equal, even when they come from different keys.
        val ret: MutableSet<ValidCache> = TreeSet()
        for (session in sessions) {
            val pair: MutableCollection<ValidCache> =
                ComponentHub.ApiProvider.getInstance().getCacheComponent().getValidCaches(session.cacheKey, 6)
            // An empty result for a key just adds nothing, and with no results at all an empty set
            // is returned.
            if (pair.isNotEmpty()) {
                ret.addAll(pair)
            }
        }
        return ret
    }

    fun addListener(listener: (session: CacheLoader) -> Unit) {
        this.listeners.add(listener)
    }

    /**
     * Lambdas compare by identity here, so passing a newly written lambda with the same body
     * removes nothing.
     */
    fun removeListener(listener: (session: CacheLoader) -> Unit) {
        this.listeners.remove(listener)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val lazyInstance by lazy {
            CacheManager()
        }

        fun getInstance(): CacheManager {
            return lazyInstance
        }
    }
}
