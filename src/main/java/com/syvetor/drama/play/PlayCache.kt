/*
 * Keeps a process-wide record of cached ads that pass a VIP high-price check, and decides when one
 * of them is offered for showing. Several triggers lead into updateCaches: CacheManager listener
 * events, a one-minute delayed runnable and a ten-second resume delay. updateCaches reads
 * CacheManager's current caches, prunes the local set and hands at most one newly qualifying cache
 * to showCheckListener. The paused and showing flags gate every update, and showing stays true
 * until the show callback's completion lambda clears it. consumeCache takes from the same set, and
 * startWatchBigVideo loads and shows an ad through the shared requester.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.RequestCallback
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.cache.AdController
import com.syvetor.drama.cache.CacheLoader
import com.syvetor.drama.cache.CacheManager
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.vipgift.StringDecoder
import java.util.TreeSet
import unnamed.AdPriceChecker

class PlayCache {
    /**
     * Created once in startMonitoring and then reused, so stopMonitoring removes the same instance
     * that was registered.
     */
    private var dataListener: ((CacheLoader) -> Unit)? = null
    private var paused = false
    private var showing = false
    var validCacheListener: ((ValidCache) -> Unit)? = null
    var cacheSetListener: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Receives the reset flag, the cache chosen for showing and a completion lambda; until that
     * lambda runs, showing stays true and updateCaches does nothing.
     */
    var showCheckListener: ((Boolean,ValidCache, () -> Unit) -> Unit)? = null
    /**
     * Caches that passed the price check and still exist in CacheManager; first() is the smallest
     * element under ValidCache's ordering, and it is the one compared against and the one
     * pollFirst removes.
     */
    private val validCaches = TreeSet<ValidCache>()
    /**
     * Every cache ever accepted; nothing here removes from it, so an accepted id is skipped by the
     * validCacheListener pass for the life of this singleton.
     */
    private val usedCaches = TreeSet<ValidCache>();
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Periodic re-check posted by scheduleHide and by the show completion; updateCaches removes it
     * on entry, so it only repeats when one of those posts it again.
     */
    private val hideRunnable by lazy {
        Runnable {
            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            updateCaches(false)
        }
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val lazyInstance: PlayCache by lazy {
            PlayCache()
        }
        val instance: PlayCache
            get() {
                return lazyInstance
            }

        /**
         * 1 * 60 * 1000 = 60000 ms.
         */
        private const val HIDE_DELAY_MS = 1 * 60 * 1000L
    }


    /**
     * Built with the application context rather than an Activity; the Activity is supplied per
     * call in startWatchBigVideo.
     */
    internal val requester: AdController =
        AdController(RequestConfig().apply {
            setContext(AppContextHolder.getContext() as Context)
            setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })


    /**
     * The flags are reset before scheduleHide so that its immediate updateCaches is not skipped
     * because of paused or showing.
     */
    fun startMonitoring() {
        paused = false
        if (dataListener == null) {
            dataListener = {_ ->
                updateCaches(false)
            }
        }
        dataListener?.let {
            CacheManager.getInstance().addListener(it)
        }
        showing = false
        scheduleHide()// 统一入口触发1分钟
        CacheManager.getInstance().reloadAll()

    }

    fun pause() {
        paused = true
    }

    /**
     *
     * 恢复缓存检查，10秒后刷新
     */
    fun resumeAfterDelay() {

        // If pause is called before the delayed check fires, that check returns early.
        paused = false
        mainHandler.postDelayed({
            updateCaches(false)
        }, 10_000L)
    }

    fun stopMonitoring() {
        dataListener?.let {
            CacheManager.getInstance().removeListener(it)
        }
        showing = false
    }

    // 统一入口触发1分钟
    private fun scheduleHide() {
        // The update runs before the repost because updateCaches removes hideRunnable on entry;
        // the reverse order would cancel the one-minute post just made.
        updateCaches(false)
        mainHandler.removeCallbacks(hideRunnable)
        mainHandler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }


    /**
     * The reset flag is only forwarded to showCheckListener and does not change which cache is
     * selected.
     */
    fun updateCaches(reset: Boolean = false) {
        // Any pending periodic check is dropped, even when the call then returns early because of
        // paused or showing.
        mainHandler.removeCallbacks(hideRunnable)
        if(paused)
            return;
        if(showing)
            return
        var set = CacheManager.getInstance().getValidCaches()
        if (set.isNotEmpty()) {
            // Reports only the first cache, in CacheManager's set order, whose id is not in
            // usedCaches.
            for (item in set){
                if (hasUsedCache(item.id))//已经用过了  跳过处理
                    continue
                else
                {
                    validCacheListener?.invoke(item);
                    break;
                }
            }

            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + set)
            // 移除管理器中已不存在的缓存
            var forRemoveSet = TreeSet<ValidCache>()
            // Matching is by id, not by TreeSet ordering, so an entry stays as long as any manager
            // cache has the same id.
            validCaches.forEach { item ->
                var canRemoveItem = true
                set.forEach { itemInManager ->
                    if (itemInManager.id == item.id) {
                        canRemoveItem = false
                    }
                }
                if (canRemoveItem) {
                    forRemoveSet.add(item)
                }
            }

            validCaches.removeAll(forRemoveSet)

            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 遍历集合，找出权重更高的缓存
            set.forEach { item ->
                //已在有效缓存中  只回调
                if(hasValidCache(item.id)) {
                    cacheSetListener?.invoke(validCaches)
                    return@forEach
                }
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.ecpm)
                // Example: if validCaches.first().ecpm is 50, a new item at 50 or 30 is dropped,
                // while one at 80 goes on to the VIP price check.
                if (validCaches.isNotEmpty() && validCaches.first().ecpm >= item.ecpm) {
                    // 权重低的缓存项丢弃
                    LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    //判断是否高价  符合添加中
                    val vipInfo = DramaDataCenter.instance.getVipInfo()
                    // Without VIP info nothing new is accepted; the item is skipped and the loop
                    // continues.
                    if(vipInfo != null &&
                        AdPriceChecker.isQualified(vipInfo.highEcpmJudgeList, vipInfo.highEcpmComparePre, item.ecpm.toString())){
                        LogUtils.log(
                            TAG,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.ecpm
                        )
                        // Also added to usedCaches, so later passes no longer report this id to
                        // validCacheListener.
                        validCaches.add(item)
                        usedCaches.add(item)
                        LogUtils.log(
                            TAG,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
                        )
                        cacheSetListener?.invoke(validCaches)
                        showing = true
                        showCheckListener?.invoke(reset,item) {

                            // 回调结束后设置 showing 为 false 并在10秒后重新检查
                            showing = false
                            mainHandler.removeCallbacks(hideRunnable)
                            mainHandler.postDelayed(hideRunnable, 10_000L)
                        }
                        // Returning here skips the final cacheSetListener call, which was already
                        // made above, and leaves later items for the next check.
                        return
                    }
                }
            }
        } else {
            // An empty manager set means no cached ad is valid, so the local set is emptied to
            // match.
            validCaches.clear()

        }
        cacheSetListener?.invoke(validCaches)
    }

    /**
     * Linear lookups by id, because TreeSet.contains would compare by ValidCache's ordering rather
     * than by id.
     */
    private fun hasValidCache(s: String): Boolean {
        for (item in validCaches)
        {
            if(item.id == s)
                return true;
        }
        return false;
    }
    private fun hasUsedCache(s: String): Boolean {
        for (item in usedCaches)
        {
            if(item.id == s)
                return true;
        }
        return false;
    }

    /**
     * Prunes entries gone from CacheManager, but only while the manager still has caches, then
     * removes the first local cache and returns true. With no local cache, it returns true if any
     * manager cache passes the VIP price check, without removing anything.
     */
    fun consumeCache():Boolean{
        var set = CacheManager.getInstance().getValidCaches()
        //缓存更新
        if (set.isNotEmpty()) {

            var forRemoveSet = TreeSet<ValidCache>()
            validCaches.forEach { item ->
                var canRemoveItem = true
                set.forEach { itemInManager ->
                    if (itemInManager.id == item.id) {
                        canRemoveItem = false
                    }
                }
                if (canRemoveItem) {
                    forRemoveSet.add(item)
                }
            }

            validCaches.removeAll(forRemoveSet)
        }
        if (validCaches.isNotEmpty()){
            validCaches.pollFirst()
            return true
        }
        else if (set.isNotEmpty()){
            set.forEach { item ->
                        val vipInfo = DramaDataCenter.instance.getVipInfo()
                        if(vipInfo != null && AdPriceChecker.isQualified(vipInfo.highEcpmJudgeList, vipInfo.highEcpmComparePre, item.ecpm.toString())){
                            return true
                        }
                    }
        }
        return false
    }
    /**
     * Loads an ad through requester and reports back through startWatchBigVideoOverFun: with the
     * balance result after a reward, or with null when loading fails.
     */
    fun startWatchBigVideo(activity: Activity, cache:ValidCache, page: Int, size: Int, startWatchBigVideoOverFun: ((String?)->Unit) ) {

        requester.setCallback(object : RequestCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                requester.showAdWithTag(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Re-runs the cache check right after showing, which also cancels a pending
                // periodic check.
                updateCaches(false)
            }

            override fun onReward() {
                super.onReward()
                // A size of 0 is sent as 1 and other values pass unchanged; for example, 0 becomes
                // 1 and 3 stays 3.
                DramaDataCenter.instance.requestAddBalance(page,if(size==0) 1 else size,1){
                    startWatchBigVideoOverFun(it)
                }
            }
            override fun onAdFailed(errorMessage: String?) {
                super.onAdFailed(errorMessage)
                startWatchBigVideoOverFun(null)
            }
        })
        requester.loadAd();
    }

}
