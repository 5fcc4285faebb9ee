/*
 * Wraps one AdController, built in init for the given cache key with caching enabled. A successful
 * load hands this loader to onLoaded. A failed load schedules reload on the main thread one minute
 * later, so failures keep retrying every minute until one succeeds. attachActivity shows through
 * the controller and then starts the next load.
 */
package com.syvetor.drama.cache

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.RequestCallback
import com.syvetor.basis.componentprovider.syh.bean.AdResult
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig
import com.syvetor.basis.utils.AppContextHolder

class CacheLoader(
    var cacheKey: String,
    var onLoaded: (session: CacheLoader) -> Unit
) {
    private val session: AdController
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var cacheListener: RequestCallback? = null

    init {
        val builder = RequestConfig()
        builder.context = AppContextHolder.get()
        builder.cacheKey = cacheKey
        builder.isCacheEnabled = true
        builder.callback = object : RequestCallback() {
            override fun onSuccess() {
                super.onSuccess()
                onLoaded.invoke(this@CacheLoader)
            }

            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                // The retry runs on the main looper whatever thread reported the error, and each
                // further failure queues one more delayed retry.
                mainHandler.postDelayed({
                    reload()
                }, DELAY_MILLIS)
            }
        }
        session = AdController(builder)
    }

    fun getCacheInfo(): AdResult {
        return session.getAdResult()
    }

    fun reload() {
        session.loadAd()
    }

    /**
     * Loading right after the show request refills this key for the next call.
     */
    fun attachActivity(activity: Activity) {
        session.showAd(activity)
        session.loadAd()
    }

    companion object {
        /**
         * 60 × 1000 = 60 000 ms, the wait between a failed load and its retry.
         */
        private const val DELAY_MILLIS = 60 * 1000L
    }
}
