/*
 * Keeps a process-wide in-memory copy of the user's drama account data and the drama catalog,
 * refreshes both from the network on demand, and hands results to callbacks, mostly posted to the
 * main thread. Account refreshes go through ensureAccountSynced, which lets only one fetch run at
 * a time and queues other callers until it finishes. The catalog goes through ensureListSynced in
 * the same way. loadProgressList and loadCallbackItemsInternal wait for both sources and pass them
 * to createProgressCombiner, which merges viewing records, unlocks and finished episodes into
 * DramaProgress items. Several setters also update the record kept in JsonStorage by reading it,
 * parsing it into DramaUserData, changing one field and writing the whole record back. Amount
 * formatting converts raw values using the ratio config that matches the user's selected config
 * id.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.TimeUtils
import com.syvetor.drama.model.DramaDetail
import com.syvetor.drama.model.DramaIdList
import com.syvetor.drama.model.DramaRequestModel
import com.syvetor.drama.model.DramaUserData
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.DramaHistory
import unnamed.DramaInfo
import unnamed.DualArgCallback
import unnamed.JsonStorage
import unnamed.SingleArgCallback
import unnamed.TaskScheduler

/**
 * Singleton reached only through instance. Apart from the atomic loading flags and the callback
 * lists, its fields are plain vars, written from network callbacks, background executors and the
 * main thread without locking.
 */
class DramaDataCenter {

    companion object {
        /**
         * Kotlin's lazy with no mode argument is synchronized, so the initializer runs once, on
         * the first read of instance.
         */
        private val lazyInstance = lazy(DramaDataCenterFactory)

        val instance: DramaDataCenter
            get() = lazyInstance.value

        /**
         * Used as the freshness window for account and catalog syncs, in milliseconds (30
         * seconds), not as a network timeout. Parameters named timeoutMs that default to it are
         * passed on as a maximum age.
         */
        private const val defaultTimeoutMs = 30000L
    }

    // ===== 账户核心缓存 =====
    private var accountInfo: DramaUserData.ConfigInfo? = null
    /**
     * Replaced by loadRechargeInfo from storage and by onAccountFlagLoaded from the network.
     * saveBalance and saveRechargeIndex change the same object in place before persisting it.
     */
    private var rechargeInfo: DramaUserData.BalanceInfo? = null

    /**
     * Cached statistics. onPageItemsLoaded compares its totalFinishViewEpisode with fresh data
     * before replacing it.
     */
    private var expiryInfo: DramaUserData.UserStatisticalData? = null
    /**
     * Viewing records in server order. loadNewestId treats element 0 as the newest, and
     * loadItemsBySpan keeps this order for its first eight matches.
     */
    private var movieList: List<DramaUserData.ViewDramaDetail>? = null

    /**
     * Mirrors the stored currMovieTicket value. It is overwritten by storage reads, by account
     * syncs and by savePageState.
     */
    internal var pageIndex = 0
    /**
     * Mirrors the stored totalMovieTicket value and is updated together with pageIndex.
     */
    internal var pageSize = 0
    /**
     * Mirrors the newUser flag. Null means it has not been read from storage or the network yet.
     */
    private var enabled: Boolean? = null

    // ===== 剧列表缓存 =====
    private var cachedItems: List<DramaInfo>? = null

    // ===== 会话凭证 =====
    private var sessionId: String? = null

    var primaryCallback: DramaProgress? = null
    var secondaryCallback: DramaProgress? = null

    /**
     * Runs every time the singleton is built, so a one-entry object is written to JsonStorage
     * before any other method runs.
     */
    init {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonStorage.saveValue(obj)
    }

    // ===== 刷新时间控制 + 并发控制 =====
    private var lastSyncTime = -1L

    /**
     * Set to true while a single account fetch is in flight. Callers that arrive during that time
     * wait in pendingCallbacks instead of starting a second request.
     */
    private val loadingFlag = AtomicBoolean(false)
    private val pendingCallbacks =
        CopyOnWriteArrayList<SingleArgCallback<in Boolean, Unit>>()

    private var lastLoadTime = -1L

    private val pagesLoadingFlag = AtomicBoolean(false)
    private val pendingPageCallbacks =
        CopyOnWriteArrayList<SingleArgCallback<in Boolean, Unit>>()

    /**
     * Catalog counterparts of the account flag and queue. Waiting callers receive the same list
     * instance.
     */
    private var lastListTime = -1L
    private val listLoadingFlag = AtomicBoolean(false)
    private val pendingListCallbacks =
        CopyOnWriteArrayList<SingleArgCallback<in List<DramaInfo>, Unit>>()

    /**
     * Updates memory first, then rewrites the stored record with the new statistics. If nothing is
     * stored, only memory changes. A parse or write failure is swallowed, so memory and storage
     * can differ afterwards.
     */
    @Throws(JSONException::class)
    private fun saveExpiryInfo(
        arg: DramaUserData.UserStatisticalData?
    ) {

        expiryInfo = arg

        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                // Read-modify-write: the whole stored DramaUserData is parsed, one field is
                // replaced, and the whole object is serialized again under the same key pair.
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    it.userStatisticalData=expiryInfo
                    val obj=JSONObject()
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(it)))
                    JsonStorage.saveValue(obj)
                }
            }catch (e:Exception){

            }
        }
    }

    /**
     * Same read-modify-write pattern, writing pi to currMovieTicket and ps to totalMovieTicket.
     * Callers pass server values or a page index stepped back by one.
     */
    private fun savePageState(
        pi: Int,
        ps: Int
    ) {

        pageIndex = pi
        pageSize = ps

        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s= JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    it.currMovieTicket=pageIndex
                    it.totalMovieTicket=pageSize
                    val obj=JSONObject()
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(it)))
                    JsonStorage.saveValue(obj)
                }
            }catch (e:Exception){

            }
        }
    }

    private fun saveRechargeIndex(index: Int) {
        // -1 is the default that onPageItemsLoaded uses when the response has no index, so a
        // missing value leaves the stored config untouched.
        if (index == -1) return

        // Nothing is changed or persisted when recharge info, or its userWithdrawInfo, has not
        // been loaded yet.
        val info = rechargeInfo ?: return
        if (info.userWithdrawInfo == null) return

        info.userWithdrawInfo.configId = index
        // Copies the ratios of every config whose configId matches the new index. If several
        // match, the last one wins. Null entries are skipped.
        info.withdrawBalanceRatioConfigs?.forEach {

            if (it==null)
                return@forEach

            if (index == it.configId) {

                info.userWithdrawInfo.cashbackRatio = it.cashbackRatio
                info.userWithdrawInfo.withdrawRatio = it.withdrawRatio
            }
        }

        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    it.balanceInfo=rechargeInfo
                    val obj=JSONObject()
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(it)))
                    JsonStorage.saveValue(obj)
                }
            }catch (e:Exception){

            }
        }
    }

    /**
     * Only coins is applied; amount is not read. showBalance is recomputed right away, so it
     * follows the current withdraw ratio.
     */
    private fun saveBalance(coins: Double?, amount: Double?) {
        rechargeInfo?.let {
            if (coins != null) {
                it.balance = coins
                it.showBalance= formatAmountWithRate(it,"$coins")
            }
        }

        // Persists only when recharge info exists, so a balance that arrives before any sync or
        // storage load is dropped.
        rechargeInfo?.let {
            val obj=JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val s=JsonStorage.getValue(obj)
            if(s!=null){
                try {
                    val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                    dramaUserData?.let {
                        it.balanceInfo=rechargeInfo
                        val obj=JSONObject()
                        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(it)))
                        JsonStorage.saveValue(obj)
                    }
                }catch (e:Exception){

                }
            }
        }
    }

    /**
     * Builds one group's list. Type 0 takes every source item, and any other type keeps only items
     * whose drama type equals targetType. In both cases items in skipIds are left out and the rest
     * are copied. The pinned entries in wishes are then taken out and put back at their configured
     * positions. gzType is written on the source items themselves, which are shared with the other
     * groups.
     */
    private fun buildItemsByGroup(
        skipIds: List<String>,
        groupType: Int,
        targetType: String,
        wishes: List<DramaUserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?,
        sourceItems: List<DramaProgress>
    ): List<DramaProgress> {

        val matched: MutableList<DramaProgress> = mutableListOf()

        if (groupType == 0) {
            sourceItems.forEach {
                it.gzType = groupType
                if (!skipIds.contains(it.drama.dramaId.toString()))
                    matched.add(DramaProgress.copy(it))
            }
        } else {
            sourceItems.forEach {
                it.gzType = groupType
                if (it.drama.type == targetType &&
                    !skipIds.contains(it.drama.dramaId.toString())
                ) matched.add(DramaProgress.copy(it))
            }
        }

        val filtered = mutableListOf<DramaProgress>()
        val wishMap = HashMap<Int, DramaProgress>()

        // A matched item is pinned when some wish carries its id. It takes that wish's heat values
        // and is registered under the wish's idx. If two wishes share an idx, the later item
        // replaces the earlier one in wishMap.
        matched.forEachIndexed { _, item ->
            wishes?.forEachIndexed { _, wish ->
                if (wish != null && wish.dramaId == item.drama.dramaId.toString()) {
                    item.heatType = wish.heatType
                    item.heatNum = wish.heatNum
                    filtered.add(item)
                    wishMap[wish.idx] = item
                }
            }
        }

        // Removes pinned items from their natural place before they are put back by position.
        matched.removeAll(filtered)

        // 置顶剧按配置的位置插回列表，位置超出列表长度时追加到末尾
        val sortedKeys = wishMap.keys.toCollection(TreeSet())
        // Positions are applied in ascending order, and each insert shifts the later ones.
        // Example: after removal matched is [A,B,C,D,E] and X has idx 3. Since 5 > 3, X goes to
        // list index 2, giving [A,B,X,C,D,E]. With idx 10, X would be appended instead.
        for (index in sortedKeys) {
            val target = wishMap[index] ?: continue
            if (matched.size > index) {
                if (index > 0)
                    matched.add(index - 1, target)
            } else matched.add(target)
        }
        return matched
    }

    /**
     * Returns the stored record, or null when nothing is stored or any exception occurs while
     * reading it. On a new day the three today counters are zeroed only in the returned object. A
     * max age of -1 makes the sync's freshness check fail, so a refetch starts unless one is
     * already running. This method does not wait for it.
     */
    fun getVipInfo(): DramaUserData? {
        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                if (dramaUserData!=null){
                    //判断日期，跨天则清零当日统计并刷新
                    if (!TimeUtils.isSameDay(dramaUserData.userStatisticalData.dataTime, System.currentTimeMillis())){
                        dramaUserData.userStatisticalData?.let {
                            it.todayViewEpisode=0
                            it.todayFinishViewEpisode=0
                            it.todayAddTicketTimes=0
                        }
                        ensureAccountSynced(-1L){

                        }
                    }
                    return dramaUserData
                }
            }catch (e:Exception){

            }
        }
        return null
    }

    /**
     * With a single id, the callback is skipped entirely when nothing is found, instead of
     * receiving null.
     */
    fun loadCallbackItem(id: String, callback: SingleArgCallback<in DramaProgress, Unit>) {
        val ids: MutableList<String> = ArrayList()
        ids.add(id)
        loadCallbackItems(ids) { items ->
            if (items.isNotEmpty()) {
                callback.invoke(items[0])
            }
        }
    }

    /**
     * A max age of -1 forces an account refresh before the merge. Results follow the order of ids
     * and drop unknown ids. Example: ids ["7","3"] over items holding 3 and 7 give [7,3].
     */
    fun loadCallbackItems(ids: List<String>, callback: SingleArgCallback<in List<DramaProgress>,Unit>){
        loadCallbackItemsInternal(ids, -1L) { items ->
            val result: MutableList<DramaProgress> = ArrayList()
            ids.forEach { id ->
                findItem(id, items)?.let { result.add(it) }
            }
            callback.invoke(result)
        }
    }

    fun loadCallbackLists(primary: SingleArgCallback<in List<DramaProgress>,Unit>,
                          secondary: SingleArgCallback<in List<DramaProgress>,Unit>){
        // The error listener does nothing, so on a network failure neither callback is ever
        // invoked.
        DramaRequestModel.instance.postIdList(DramaHistory.getIdList(), listener = { res->
            onCallbackIdsLoaded(res,primary,secondary)
        }, errorListener = {
        })
    }

    /**
     * Each id list is loaded on its own. Because ensureAccountSynced queues concurrent callers,
     * the second load normally joins the first one's account fetch instead of starting another.
     */
    private fun onCallbackIdsLoaded(response: JSONObject?,
                                    primary: SingleArgCallback<in List<DramaProgress>, Unit>,
                                    secondary: SingleArgCallback<in List<DramaProgress>, Unit>){
        val data= response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        data?.let {
            val ids=JSON.parseObject(data, DramaIdList::class.java)
            ids?.let {
                val first=it.firstIds
                first?.let {
                    loadCallbackItemsInternal(it, callback = primary)
                }
                val second=it.secondIds
                second?.let {
                    loadCallbackItemsInternal(it, callback = secondary)
                }
            }
        }
    }

    /**
     * Ids that do not parse as Long are silently skipped. zip emits once, as soon as both sources
     * have produced one value. The emitters never complete, so later emissions are ignored. The
     * result is always posted to the main thread, and an error becomes an empty list.
     */
    private fun loadCallbackItemsInternal(ids: List<String>, timeoutMs: Long = defaultTimeoutMs,
                                          callback: SingleArgCallback<in List<DramaProgress>, Unit>) {
        val listSource = Observable.create<List<DramaInfo>> { emitter ->
            val dramaIds: MutableList<Long> = ArrayList()
            for (id in ids) {
                try {
                    dramaIds.add(id.toLong())
                } catch (e: Exception) {
                }
            }
            ComponentHub.instance.dramaService.loadDramaListByIds(AppContextHolder.getContext(), dramaIds) { list ->
                emitter.onNext(list)
            }
        }
        val flagSource = Observable.create<Boolean> { emitter ->
            ensureAccountSynced(timeoutMs) { success ->
                emitter.onNext(success)
            }
        }
        Observable.zip(listSource, flagSource, createProgressCombiner())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                TaskScheduler.runOnMainThread {
                    if (list == null) {
                        callback.invoke(ArrayList())
                    } else {
                        callback.invoke(list)
                    }
                }
            }, {
                TaskScheduler.runOnMainThread {
                    callback.invoke(ArrayList())
                }
            })
    }

    /**
     * Loads the stored page values first, then waits for a sync at most 30 minutes old (1,800,000
     * ms). The callback runs even if the sync fails, with whatever values are held then; a
     * successful network fetch overwrites them.
     */
    fun loadPageState(arg: DualArgCallback<in Int, in Int,Unit>){
        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    pageIndex=it.currMovieTicket
                    pageSize=it.totalMovieTicket
                }
            }catch (e:Exception){

            }
        }
        ensureSynced(30 * 60 * 1000L){
            arg.invoke(pageIndex, pageSize)
        }
    }

    /**
     * Produces one group for each non-null type config, in config order. If account config is
     * missing the list is empty. Grouping runs on a background executor and delivers on the main
     * thread.
     */
    fun loadHeatGroups(callback: SingleArgCallback<in List<DramaHeatGroup>,Unit>){
        loadProgressList { items ->
            BackgroundExecutor.getInstance().execute {
                val firstGroup=mutableListOf<DramaHeatGroup>()
                accountInfo?.dramaTypeConfigs?.forEachIndexed { _, groupConfig ->
                    if (groupConfig != null) {
                        val heatGroup=DramaHeatGroup()
                        heatGroup.groupType=groupConfig.dramaType
                        heatGroup.typeName=groupConfig.typeName
                        heatGroup.dramaList=buildItemsByGroup(groupConfig.excludeIds,groupConfig.dramaType,groupConfig.typeName,groupConfig.specialIdxConfigs,items)
                        firstGroup.add(heatGroup)
                    }
                }

                TaskScheduler.runOnMainThread {
                    callback.invoke(firstGroup)
                }
            }
        }
    }

    /**
     * Answers straight from the cached records when they exist. Otherwise it syncs with the
     * default age. The callback receives null when the sync fails or the list is empty.
     */
    fun loadNewestId(newestIDCallBack: SingleArgCallback<in String?,Unit>) {
        val list = movieList
        if (list != null && list.isNotEmpty()) {
            val id = list[0].dramaId
            if (id != null) {
                newestIDCallBack.invoke(id)
                return
            }
        }
        ensureAccountSynced {
            movieList?.let {
                if (it.isNotEmpty()){
                    val arr=it[0].dramaId
                    if (arr!=null){
                        newestIDCallBack.invoke(arr)
                        return@ensureAccountSynced
                    }
                }
            }
            newestIDCallBack.invoke(null)
        }
    }

    /**
     * Walks the viewing records in order and returns copies of up to 8 matching catalog items.
     * Record ids with no catalog entry do not count toward the limit. Each copy has its progress
     * fields overwritten from its own record.
     */
    fun loadItemsBySpan(callback: SingleArgCallback<in List<DramaProgress>, Unit>){
        loadProgressList { items ->
            BackgroundExecutor.getInstance().execute {
                val result = mutableListOf<DramaProgress>()
                val mList = movieList
                if (mList != null) {
                    for (viewDramaDetail in mList) {
                        val p = findItemCopy(viewDramaDetail.dramaId, items)
                        if (p != null) {
                            p.receivedAwardNo=viewDramaDetail.receiveFinishAwardNo
                            p.lastViewNo=viewDramaDetail.lastViewNo
                            p.unlockEpisodes=viewDramaDetail.unlockEpisodes
                            p.finishEpisodes=viewDramaDetail.finishEpisodes
                            result.add(p)
                        }
                        if (result.size >= 8)
                            break
                    }
                }
                TaskScheduler.runOnMainThread {
                    callback.invoke(result)
                }
            }
        }
    }

    /**
     * Uses a 30-minute freshness window and an exact type match. Items are the shared merged
     * instances, not copies.
     */
    fun loadItemsByType(type: String, callback: SingleArgCallback<in List<DramaProgress>, Unit>) {
        val result: MutableList<DramaProgress> = ArrayList()
        loadProgressList(30 * 60 * 1000L) { items ->
            items.forEach {
                if (it.drama.type == type) {
                    result.add(it)
                }
            }
            callback.invoke(result)
        }
    }

    // 按剧名关键字查找短剧
    fun loadItemsBySpan(keyword: String, callback: SingleArgCallback<in List<DramaProgress>, Unit>) {
        // The whole merged list, with no freshness override, goes to DramaNameFilter together with
        // the keyword and callback.
        loadProgressList { items ->
            DramaNameFilter(keyword, mutableListOf(), callback).invoke(items)
        }
    }

    /**
     * Answers synchronously on the caller's thread when config is cached. After a sync that leaves
     * config null, the callback is never invoked.
     */
    fun loadBalance(callback: SingleArgCallback<in Double, Unit>){
        var info = accountInfo
        if (info != null) {
            callback.invoke(info.viewFinishEpisodeRatio)
            return
        } else {
            ensureAccountSynced {
                info= accountInfo
                if (info!=null){
                    callback.invoke(info!!.viewFinishEpisodeRatio)
                }
            }
        }
    }

    /**
     * Same cache-then-sync flow as loadBalance, for the globalAdAwardTicket field.
     */
    fun loadAccountCount(callback: SingleArgCallback<in Int, Unit>){
        var info = accountInfo
        if (info != null) {
            callback.invoke(info.globalAdAwardTicket)
            return
        } else {
            ensureAccountSynced {
                info= accountInfo
                if (info!=null){
                    callback.invoke(info!!.globalAdAwardTicket)
                }
            }
        }
    }

    /**
     * A stored newUser value overrides the one in memory. Only when neither exists does it sync.
     * If the flag is still null after that, the callback is not invoked.
     */
    fun loadLoginState(callback:  SingleArgCallback<in  Boolean,Unit>){
        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    enabled=it.newUser
                }
            }catch (e:Exception){

            }
        }

        enabled?.let {
            callback.invoke(it)
            return
        }

        ensureAccountSynced {

            enabled?.let {
                callback.invoke(it)
            }
        }
    }

    /**
     * The callback is skipped when config is still missing after the sync.
     */
    fun loadConfigEntries(callback: SingleArgCallback<in List<DramaUserData.ConfigInfo.RecommendDramaConfig>, Unit>) {
        val info = accountInfo
        if (info != null) {
            callback.invoke(info.recommendDramaConfigs)
            return
        }
        ensureAccountSynced {
            accountInfo?.let {
                callback.invoke(it.recommendDramaConfigs)
            }
        }
    }

    /**
     * Storage is read first and replaces the cached info, so a stored record without balance info
     * forces a sync. showBalance is recomputed on each call, and delivery is always posted to the
     * main thread.
     */
    fun loadRechargeInfo(callback: SingleArgCallback<in DramaUserData.BalanceInfo,Unit>) {
        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    rechargeInfo=it.balanceInfo
                }
            }catch (e:Exception){

            }
        }

        val info= rechargeInfo
        if (info!=null){
            info.showBalance = formatAmountWithRate(info, "${info.balance}")
            TaskScheduler.runOnMainThread {
                callback.invoke(info)
            }
            return
        }else{
            ensureSynced {
                rechargeInfo?.let {

                    it.showBalance = formatAmountWithRate(it, "${it.balance}")
                    TaskScheduler.runOnMainThread {
                        callback.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Waits for recharge info so the conversion uses the current ratio config. The callback never
     * runs if that info cannot be obtained.
     */
    fun formatAmount(value: String, callback: SingleArgCallback<in String, Unit>) {
        loadRechargeInfo { info ->
            callback.invoke(formatAmountWithRate(info, value))
        }
    }

    /**
     * Same as formatAmount, but applies the cashback, floor and cap steps of
     * formatAmountWithDiscount.
     */
    fun formatDiscountAmount(value: String, callback: SingleArgCallback<in String, Unit>) {
        loadRechargeInfo { info ->
            callback.invoke(formatAmountWithDiscount(info, value))
        }
    }

    fun loadDramaInfo(callback: SingleArgCallback<in DramaDetail?,Unit>){
        DramaRequestModel.instance.postDefaultRequest(listener = { res ->
            onDramaInfoLoaded(res, callback)
        }, errorListener = {
            TaskScheduler.runOnMainThread { callback.invoke(null) }
        })
    }

    /**
     * A null response or a parse exception both give the callback null on the main thread.
     */
    private fun onDramaInfoLoaded(response: JSONObject?, callback: SingleArgCallback<in DramaDetail?, Unit>) {
        if (response != null) {
            val data = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val detail = JSON.parseObject(data, DramaDetail::class.java)
                TaskScheduler.runOnMainThread { callback.invoke(detail) }
                return
            } catch (e: Exception) {

            }
        }
        TaskScheduler.runOnMainThread { callback.invoke(null) }
    }

    /**
     * Convenience overload with no extra value.
     */
    fun requestAddBalance(type: Int, amount: Int, source: Int, callback: SingleArgCallback<in String?, Unit>) {
        requestAddBalance(type, amount, source, null, callback)
    }

    fun requestAddBalance(type: Int, amount: Int, source: Int, extra: String?,
                          callback: SingleArgCallback<in String?, Unit>) {
        DramaRequestModel.instance.postTimedFilter(type, amount, source, extra, listener = { res ->
            onAddBalanceLoaded(res, callback)
        }, errorListener = {
            TaskScheduler.runOnMainThread { callback.invoke(null) }
        })
    }

    /**
     * The callback is not invoked at all when the response has no data object.
     */
    private fun onAddBalanceLoaded(response: JSONObject, callback: SingleArgCallback<in String?, Unit>) {
        val item = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (item != null) {
            // The value is read and thrown away.
            item.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            // org.json's optDouble without a fallback returns NaN for a missing or non-numeric
            // value, which the check below turns into null.
            val addBalance = item.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val balance = item.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            // -1.0 is the fallback for a missing balance, so the cache is updated only when the
            // server sent one.
            if (balance != -1.0) {
                saveBalance(balance, null)
            }
            loadRechargeInfo { info ->
                TaskScheduler.runOnMainThread {
                    if (addBalance.isNaN()) {
                        callback.invoke(null)
                    } else {
                        callback.invoke(formatAmountWithRate(info, addBalance.toString()))
                    }
                }
            }
        }
    }

    /**
     * A cached session id answers at once. Otherwise a sync runs, and null means the fetch failed
     * or returned no id.
     */
    fun loadSessionId(callback: SingleArgCallback<in String?,Unit>) {

        sessionId?.let {
            callback.invoke(it)
            return
        }

        ensureAccountSynced {

            sessionId?.let {
                callback.invoke(it)
                return@ensureAccountSynced
            }

            callback.invoke(null)
        }
    }

    fun containsKeyword(text: String): Boolean =
        text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    // ===== internal logic =====
    internal fun ensureAccountSynced(maxAgeMs: Long = defaultTimeoutMs, callback: SingleArgCallback<in Boolean, Unit>) {
        val now = SystemClock.elapsedRealtime()
        if (lastSyncTime > 0L && now - lastSyncTime <= maxAgeMs) {
            callback.invoke(true)
            return
        }
        // Only the caller that flips the flag starts a request. The flag is cleared only after all
        // waiters have been notified.
        if (loadingFlag.compareAndSet(false, true)) {
            pendingCallbacks.add(callback)
            fetchAccountFlag(true) { success ->
                if (success) {
                    lastSyncTime = SystemClock.elapsedRealtime()
                }
                pendingCallbacks.forEach { it?.invoke(success) }
                pendingCallbacks.clear()
                loadingFlag.set(false)
            }
        } else {
            pendingCallbacks.add(callback)
        }
    }

    /**
     * Serves the cached catalog only when it is within the freshness window. Otherwise one load
     * runs and concurrent callers queue for its result.
     */
    private fun ensureListSynced(maxAgeMs: Long, callback: SingleArgCallback<in List<DramaInfo>, Unit>) {
        val cached = cachedItems
        if (cached != null && lastListTime > 0L && SystemClock.elapsedRealtime() - lastListTime <= maxAgeMs) {
            callback.invoke(cached)
            return
        }
        if (listLoadingFlag.compareAndSet(false, true)) {
            pendingListCallbacks.add(callback)
            ComponentHub.instance.dramaService.loadDramaList(AppContextHolder.getContext()) { items ->
                onListLoaded(items)
            }
        } else {
            pendingListCallbacks.add(callback)
        }
    }

    /**
     * Stores the catalog before notifying waiters, so a caller that arrives during the
     * notifications can be served from the cache.
     */
    private fun onListLoaded(items: List<DramaInfo>) {
        cachedItems = items
        pendingListCallbacks.forEach { it?.invoke(items) }
        pendingListCallbacks.clear()
        listLoadingFlag.set(false)
    }

    private fun ensureSynced(maxAgeMs: Long = defaultTimeoutMs, callback: SingleArgCallback<in Boolean, Unit>) {
        ensureAccountSynced(maxAgeMs, callback)
    }

    /**
     * refresh is passed both to the request and to the handler. Inside this document only
     * ensureAccountSynced calls it, always with true.
     */
    private fun fetchAccountFlag(refresh: Boolean, callback: SingleArgCallback<in Boolean, Unit>) {
        DramaRequestModel.instance.postFlag(refresh, listener = { res ->
            onAccountFlagLoaded(refresh, res, callback)
        }, errorListener = {
            onAccountFlagError(callback)
        })
    }

    /**
     * Replaces every cached account field from one profile, and replaces config only when refresh
     * is true. The raw data minus two removed keys is then persisted as the new stored record,
     * which the read-modify-write setters rely on. A missing or unparsable profile reports false
     * and leaves the cache untouched.
     */
    private fun onAccountFlagLoaded(refresh: Boolean, response: JSONObject?, callback: SingleArgCallback<in Boolean, Unit>) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val profile = JSON.parseObject(data, DramaUserData::class.java)
            if (profile != null) {
                if (refresh) {
                    accountInfo = profile.configInfo
                }
                sessionId = profile.userMode
                enabled = profile.newUser

                rechargeInfo = profile.balanceInfo
                pageIndex = profile.currMovieTicket
                pageSize = profile.totalMovieTicket
                expiryInfo = profile.userStatisticalData
                movieList = profile.viewDramaDetails
                val obj=JSONObject()
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(data).apply {
                    remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                JsonStorage.saveValue(obj)
                callback.invoke(true)
                return
            }
        }
        callback.invoke(false)
    }

    private fun onAccountFlagError(callback: SingleArgCallback<in Boolean, Unit>) {
        callback.invoke(false)
    }

    /**
     * Both sources share the same maxAgeMs. A caller that asks for 30 minutes therefore accepts
     * both a catalog and an account sync up to that age.
     */
    private fun loadProgressList(maxAgeMs: Long = defaultTimeoutMs,
                                 callback: SingleArgCallback<in List<DramaProgress>, Unit>) {
        val listSource = Observable.create<List<DramaInfo>> { emitter ->
            ensureListSynced(maxAgeMs) { list ->
                emitter.onNext(list)
            }
        }
        val flagSource = Observable.create<Boolean> { emitter ->
            ensureAccountSynced(maxAgeMs) { success ->
                emitter.onNext(success)
            }
        }
        Observable.zip(listSource, flagSource, createProgressCombiner())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                TaskScheduler.runOnMainThread {
                    if (list == null) {
                        callback.invoke(ArrayList())
                    } else {
                        callback.invoke(list)
                    }
                }
            }, {
                TaskScheduler.runOnMainThread {
                    callback.invoke(ArrayList())
                }
            })
    }

    // 剧列表与账户数据同步完成后，合并观看记录、解锁/看完剧集和免费集数
    private fun createProgressCombiner() = object : BiFunction<List<DramaInfo>, Boolean, List<DramaProgress>> {
        override fun apply(list: List<DramaInfo>, success: Boolean): List<DramaProgress> {
            if (!success) {
                return ArrayList()
            }
            val result: MutableList<DramaProgress> = ArrayList()
            for (drama in list) {
                val progress = DramaProgress()
                progress.drama = drama
                result.add(progress)
                val config = accountInfo
                if (config != null) {
                    val freeConfig = config.unlockEpisodeConfigInfo
                    if (freeConfig != null) {
                        val freeCount = freeConfig.specialUnlockConfigs?.firstOrNull {
                            it != null && drama.dramaId == it.dramaId
                        }
                        if (freeCount != null) {
                            progress.indexUnlock = freeCount.idx
                        } else {
                            progress.indexUnlock = config.unlockEpisodeConfigInfo.globalUnlockEpisode
                        }
                    }
                }
                val details = movieList
                if (details != null) {
                    for (detail in details) {
                        if (drama.dramaId.toString() != detail.dramaId) {
                            continue
                        }
                        progress.receivedAwardNo = detail.receiveFinishAwardNo
                        progress.lastViewNo = detail.lastViewNo
                        progress.unlockEpisodes = detail.unlockEpisodes
                        progress.finishEpisodes = detail.finishEpisodes
                        progress.lastViewTime = detail.lastViewTime

                        // Starts with one item for every episode 1..total, created with true. The
                        // sorted set's order comes from EpisodeItem's own ordering.
                        val allEpisodes = sortedSetOf<DramaProgress.EpisodeItem>()
                        val total = progress.drama.total
                        for (no in 1..total) {
                            allEpisodes.add(DramaProgress.EpisodeItem.create(no, true))
                        }
                        val unlocked = sortedSetOf<DramaProgress.EpisodeItem>()
                        // When an entry splits into two or more parts, the first two are inclusive
                        // bounds: parts ["4","6"] add 4, 5 and 6. A single part adds one episode.
                        // An entry that does not parse is skipped without failing the others.
                        progress.unlockEpisodes?.forEach { range ->
                            val parts = range.split(*arrayOf<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        for (no in parts[0].toInt()..parts[1].toInt()) {
                                            unlocked.add(DramaProgress.EpisodeItem.create(no, false))
                                        }
                                    } else {
                                        unlocked.add(DramaProgress.EpisodeItem.create(parts[0].toInt(), false))
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Episodes up to the free count are added as well. Example: indexUnlock 2
                        // adds episodes 1 and 2.
                        for (no in 1..progress.indexUnlock) {
                            unlocked.add(DramaProgress.EpisodeItem.create(no, false))
                        }
                        // Removing before adding makes the false items replace any equal true
                        // items. addAll alone would keep the ones already in the set.
                        allEpisodes.removeAll(unlocked)
                        allEpisodes.addAll(unlocked)
                        val episodes: MutableList<DramaProgress.EpisodeItem> = ArrayList()
                        episodes.addAll(allEpisodes)
                        progress.episodes = episodes

                        // Marks finished episodes by list position no - 1, which assumes the list
                        // holds every episode in order from 1. An out-of-range number throws and
                        // is swallowed, so the rest of that entry is skipped.
                        progress.finishEpisodes?.forEach { range ->
                            val parts = range.split(*arrayOf<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        for (no in parts[0].toInt()..parts[1].toInt()) {
                                            progress.episodes[no - 1].finished = true
                                        }
                                    } else {
                                        progress.episodes[parts[0].toInt() - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Only the first record with a matching id is applied.
                        break
                    }
                }
            }
            return result
        }
    }

    /**
     * Same flow as loadPageState: stored values, then a 30-minute sync, then the callback runs
     * whatever the sync result.
     */
    fun loadAccountSummary(callback: DualArgCallback<in Int, in Int, Unit>) {
        val obj=JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s=JsonStorage.getValue(obj)
        if(s!=null){
            try {
                val dramaUserData= JSON.parseObject(s, DramaUserData::class.java)
                dramaUserData?.let {
                    pageIndex=it.currMovieTicket
                    pageSize=it.totalMovieTicket
                }
            }catch (e:Exception){

            }
        }
        ensureSynced(30 * 60 * 1000L){
            callback.invoke(pageIndex, pageSize)
        }
    }

    /**
     * Logs the request arguments, then posts them. Success and failure are handled by the two
     * handlers below.
     */
    fun requestFirstPage(timeoutMs: Long, pi: Int, ps: Int, keyword: String, extraInfo: String,
                         onSuccess: SingleArgCallback<in Int, Unit>? = null,
                         onError: SingleArgCallback<in String, Unit>? = null) {

        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutMs
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pi
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ps)
        DramaRequestModel.instance.postEpisodeProgress(timeoutMs, pi, ps, keyword, extraInfo, listener = { res ->
            onPageItemsLoaded(ps, onSuccess, onError, res)
        }, errorListener = { error ->
            onPageItemsError(onError, error)
        })
    }

    /**
     * Page and total page count default to 0 when missing and are persisted at once. A missing
     * balance index defaults to -1, which saveRechargeIndex ignores.
     */
    private fun onPageItemsLoaded(ps: Int, onSuccess: SingleArgCallback<in Int, Unit>?,
                                  onError: SingleArgCallback<in String, Unit>?, response: JSONObject?) {
        val item = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (item != null) {
            val total = item.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            val page = item.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            val totalPages = item.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            savePageState(page, totalPages)
            val balanceIndex = item.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
            saveRechargeIndex(balanceIndex)

            try {
                val data = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                val statisticalData = JSON.parseObject(data, DramaUserData.UserStatisticalData::class.java)
                // When ps is 2, success needs the finished-episode total to differ from the cached
                // one, otherwise onError fires. With no cached statistics, neither callback fires.
                // Any exception while parsing or comparing is swallowed, which also means neither
                // callback fires.
                if (ps==2){
                    expiryInfo?.let {
                        if (it.totalFinishViewEpisode == statisticalData.totalFinishViewEpisode) {
                            TaskScheduler.runOnMainThread { onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                        } else {
                            TaskScheduler.runOnMainThread { onSuccess?.invoke(total) }
                        }
                    }
                }else{
                    TaskScheduler.runOnMainThread { onSuccess?.invoke(total) }
                }
                // Runs after the comparison, so the check above always compares against the
                // statistics from before this response.
                saveExpiryInfo(statisticalData)
            } catch (e: Exception) {

            }
            // The viewing records are replaced on every response that carries a data object, even
            // when the statistics step failed.
            movieList = JSON.parseArray(
                item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                DramaUserData.ViewDramaDetail::class.java
            )
        } else {
            // Without a data object the error is reported and the page index steps back by one,
            // floored at 0. Example: 5 becomes 4, and 0 stays 0.
            TaskScheduler.runOnMainThread { onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
            val idx = if (pageIndex - 1 >= 0) pageIndex - 1 else 0
            savePageState(idx, pageSize)
        }
    }

    /**
     * A network error rolls the page index back in the same way.
     */
    private fun onPageItemsError(onError: SingleArgCallback<in String, Unit>?, error: VolleyError) {
        TaskScheduler.runOnMainThread { onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
        val idx = if (pageIndex - 1 < 0) 0 else pageIndex - 1
        savePageState(idx, pageSize)
    }

    /**
     * Posts a status request. The handlers update the cached balance and page state before
     * reporting to the callbacks.
     */
    fun requestPageState(timeoutMs: Long, type: Int,
                         onSuccess: SingleArgCallback<in MovieTicketBalance, Unit>? = null,
                         onError: SingleArgCallback<in String, Unit>? = null) {
        DramaRequestModel.instance.postEpisodeStatus(timeoutMs, type, listener = { res ->
            onMovieBalanceLoaded(res, onSuccess, onError)
        }, errorListener = { error ->
            onMovieBalanceError(onError, error)
        })
    }

    /**
     * A parse failure becomes null and goes to onError. On success the coins balance and the page
     * state are saved before the callbacks. The text fields are filled by callbacks from
     * loadRechargeInfo, so when recharge info must first be fetched, onSuccess can run before
     * cashText and coinsText are set.
     */
    private fun onMovieBalanceLoaded(response: JSONObject?, onSuccess: SingleArgCallback<in MovieTicketBalance, Unit>?,
                                     onError: SingleArgCallback<in String, Unit>?) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val movieTicketBalanceBean = try { JSON.parseObject(data, MovieTicketBalance::class.java) } catch (e: Exception) { null }
        if (movieTicketBalanceBean != null) {
            saveBalance(movieTicketBalanceBean.coins.toDouble(), movieTicketBalanceBean.amount.toDouble())
            savePageState(movieTicketBalanceBean.pageIndex, movieTicketBalanceBean.pageSize)
            formatAmount(movieTicketBalanceBean.cash.toString()) {
                movieTicketBalanceBean.cashText = it
            }
            formatAmount(movieTicketBalanceBean.coins.toString()) {
                movieTicketBalanceBean.coinsText = it
            }
            TaskScheduler.runOnMainThread { onSuccess?.invoke(movieTicketBalanceBean) }
        } else {
            TaskScheduler.runOnMainThread { onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
        }
    }

    private fun onMovieBalanceError(onError: SingleArgCallback<in String, Unit>?, error: VolleyError) {
        TaskScheduler.runOnMainThread { onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    }

    /**
     * Returns a copy, so callers can change progress fields without touching the shared merged
     * list.
     */
    internal fun findItemCopy(itemId: String, source: List<DramaProgress>): DramaProgress? =
        source.firstOrNull { it.drama.dramaId.toString() == itemId }?.let { DramaProgress.copy(it) }

    /**
     * Returns the same instance held in the merged list, so changes to it are visible to other
     * holders of that list.
     */
    private fun findItem(itemId: String, source: List<DramaProgress>): DramaProgress? =
        source.firstOrNull { it.drama.dramaId.toString() == itemId }

    /**
     * Leaves value unchanged unless the session id contains the decoded marker and a ratio config
     * matches the selected configId. Only the first matching config is used. Steps: raise value to
     * at least the minEcpm-based floor, multiply by the cashback fraction, cap at maxBalanceAward,
     * then divide by the withdraw fraction to 4 places. Example: cashback 50, withdraw 10, value
     * 200 and cap 80 give about 100, then 80, then about 800.
     */
    internal fun formatAmountWithDiscount(info: DramaUserData.BalanceInfo, value: String): String {
        sessionId?.let { sid ->
            if (sid.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                info.userWithdrawInfo?.configId?.let { reward ->
                    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reward)
                    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
                    info.withdrawBalanceRatioConfigs?.forEach { item ->
                        if (item != null && item.configId == reward) {
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item)
                            // BigDecimal built from the double 0.01 is not exactly one hundredth,
                            // so the results carry long decimal tails until they are rounded or
                            // formatted.
                            val percent = BigDecimal(item.cashbackRatio).multiply(BigDecimal(0.01))
                            val rate = BigDecimal(item.withdrawRatio).multiply(BigDecimal(0.01))
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + percent)
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate)

                            // The floor is minEcpm multiplied by a decoded factor. A value not
                            // greater than the floor is replaced by the floor itself.
                            val mValue = accountInfo?.let {
                                val ratio = DecimalUtils.multiplyBigDecimal(it.minEcpm,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                                if (!DecimalUtils.isGreaterThan(value, ratio)){
                                    ratio
                                }else{
                                    value
                                }
                            } ?: value

                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mValue)

                            var result= BigDecimal(mValue).multiply(percent).toString()
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result)

                            accountInfo?.let {
                                if (DecimalUtils.isGreaterThan(result, it.maxBalanceAward)){
                                    result=it.maxBalanceAward
                                }
                            }

                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result)
                            // HALF_UP at scale 4 sets the precision that formatParsed receives.
                            result= BigDecimal(result).divide(rate, 4, RoundingMode.HALF_UP).toString()
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result)

                            val amount=DecimalUtils.formatParsed(result)
                            return amount
                        }
                    }
                }
            }
        }
        return value
    }

    /**
     * Leaves value unchanged unless the same session marker and config match apply. Otherwise
     * value is divided by the withdraw ratio as a fraction, with 4 as the scale argument. Example:
     * withdrawRatio 10 gives a rate of about 0.1, so value 5 gives about 50. Only the first
     * matching config is used.
     */
    internal fun formatAmountWithRate(info: DramaUserData.BalanceInfo, value: String): String {
        sessionId?.let { sid ->
            if (sid.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                info.userWithdrawInfo?.configId?.let { reward ->
                    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reward)
                    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
                    info.withdrawBalanceRatioConfigs?.forEach { item ->
                        if (item != null && item.configId == reward) {
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item)
                            val rate = BigDecimal(item.withdrawRatio).multiply(BigDecimal(0.01)).toString()
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate)
                            val result=DecimalUtils.divideScaledString(value,rate,4)
                            val amount=DecimalUtils.formatParsed(result)
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result)
                            return amount
                        }
                    }
                }
            }
        }
        return value
    }
}
