/*
 * A full-screen overlay that loads recommended drama configs and then their progress records, and
 * shows them as a ViewPager2 carousel whose side pages peek in at a smaller scale. Assigning
 * listener starts loading while no configs are held. Once both loads return data, the pager is
 * built and listener.onTipOpen is called. The free-get button and a tap on any page both go
 * through loadAd, which runs an ad request and then plays the drama at currentIndex; that index is
 * shared by the page callback, the click handlers, loadAd and playCurrentEpisode. Detaching from
 * the window cancels the loading-dialog timer and dismisses the dialog.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.basis.componentprovider.syh.RequestCallback
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserData
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.FlagCache
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaEventTracker
import unnamed.LaunchListener
import unnamed.SingleArgCallback

class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleRes) {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View
    /**
     * The lazy lookups go through rootView, so they are only valid after init has assigned it.
     */
    private val tipRootCl by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val viewPager by lazy { rootView.findViewById<ViewPager2>(R.id.view_pager) }
    private val freeGetBtn by lazy { rootView.findViewById<View>(R.id.free_get_btn_v) }
    /**
     * Loading runs only while episodes is empty, so assigning a listener again after a successful
     * load does not refetch, but it does retry after an empty or failed load.
     */
    var listener: ActionListener? = null
        set(value) {
            field = value
            if (episodes.isEmpty()) {
                requestData()
            }
        }
    private var adLoader: AdController? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var timerDisposable: Disposable? = null
    /**
     * Gives the pager its item count; dramaInfos is read at the same positions with getOrNull
     * because it may hold fewer entries.
     */
    private val episodes = mutableListOf<DramaUserData.ConfigInfo.RecommendDramaConfig>()
    private val dramaInfos = mutableListOf<DramaProgress>()
    /**
     * Zero-based pager position of the selected drama, written by onPageSelected and by page taps,
     * and read when tracking, loading the ad and launching playback.
     */
    private var currentIndex = 0
    /**
     * Overwritten by requestData with the last config whose center is 1; if no config has center 1
     * it stays 1.
     */
    private var initialPosition = 1

    // 原子变量，避免重复点击
    private val requesting = AtomicBoolean(false)
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Lets the first onPageSelected after setup pass without a switch event, because that
     * selection comes from setCurrentItem rather than the user; it is cleared on that first call.
     */
    private var skipTrack = true

    /**
     * Uses the context itself when it is an Activity, otherwise asks ActivityUtils to resolve one;
     * it can still be null.
     */
    private val activity: Activity?
        get() = (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)

    init {
        // With attachToRoot true, inflate returns the root it was given, so rootView is this
        // FrameLayout with the layout added as its child.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        // 拦截点击，避免穿透到下层
        tipRootCl?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The button acts on whichever page is currently selected, so it reports and plays the
        // drama at currentIndex.
        freeGetBtn?.setOnClickListener {

            // 埋点下标从1开始
            DramaEventTracker.trackTwoFields(
                dramaInfos.getOrNull(currentIndex),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            loadAd()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The navigation bar is black while the tip is showing; playCurrentEpisode sets it back to
        // white.
        if (context is Activity) {
            BarUtils.setNavBarColor(
                context as Activity,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }

        FlagCache.setCachedValue(false)

        // The ad loader is built once here with the activity resolved at construction time, and it
        // is reused for every later request.
        initAdLoader()

    }

    /**
     * Launches playback only when currentIndex is within episodes, but it always restores the
     * navigation bar and notifies onTipClose, so the tip closes even if nothing was launched.
     */
    fun playCurrentEpisode() {
        if (currentIndex < episodes.size) {
            val dramaId = episodes[currentIndex].dramaId
            DramaPlayActivity.launch(
                dramaId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                context
            )
        }
        if (context is Activity) {
            BarUtils.setNavBarColor(
                context as Activity,
                ContextCompat.getColor(context, R.color.color_ffffff)
            )
        }
        notifyTipClose()
    }


    /**
     * Disposing the timer stops a pending dialog from appearing; the dialog object is kept for
     * reuse and only dismissed.
     */
    private fun releaseResources() {
        timerDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseResources()
    }

    private fun initAdLoader() {
        val requestConfig = RequestConfig()
        requestConfig.setActivity(activity)
        requestConfig.setAdPositionId(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        adLoader = AdController(
            requestConfig
        )
    }

    /**
     * Publishes the selected progress record to DramaDataCenter before the ad runs, so it is
     * already set when playback starts.
     */
    private fun loadAd() {
        if (dramaInfos.size > currentIndex) {
            DramaDataCenter.instance
                .primaryCallback = dramaInfos[currentIndex]
        }

        if (adLoader == null) {
            LogUtils.log(
                TAG,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            playCurrentEpisode()
        } else {
            // compareAndSet lets only one ad request run at a time; repeated taps are ignored
            // until resetLoadState clears the flag.
            if (requesting.compareAndSet(false, true)) {
                // The loading dialog appears only if the ad has not loaded, failed or closed
                // within 500 ms.
                startTimer()
                // The local copy shadows the field, so the callback below keeps a non-null loader.
                val adLoader = adLoader!!
                // Setting the callback again on each request replaces the previous one on the
                // shared loader.
                adLoader.setCallback(object : RequestCallback() {
                    override fun onAdFailed(code: String?) {
                        super.onAdFailed(code)
                        LogUtils.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
                        )
                        // A failed ad does not block the user; playback starts straight away.
                        resetLoadState()
                        playCurrentEpisode()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Playback is not started here; it follows from onAdClosed once the shown
                        // ad is dismissed.
                        resetLoadState()
                        adLoader.showAd(activity)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        resetLoadState()
                        playCurrentEpisode()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()

                    }
                })
                adLoader.loadAd()
            }
        }
    }

    /**
     * Clears the in-flight flag and removes the pending or visible loading dialog, so the next tap
     * can start a new request.
     */
    private fun resetLoadState() {
        requesting.set(false)
        releaseResources()
    }

    private fun startTimer() {
        // The timer runs on the io scheduler, but its emission is observed on the main thread
        // because it creates and shows a dialog.
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The dialog is created on first use and reused afterwards; activity!! throws if
                // no activity can be resolved.
                if (loadingDialog == null) {
                    loadingDialog =
                        CoverPageLoadingDialog(
                            activity!!,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            true,
                            false
                        )
                }
                loadingDialog?.show()
            }
    }

    /**
     * 获取数据
     */
    private fun requestData() {

        // Two stages run in order: the configs are fetched first, then progress records for their
        // drama ids, requested in config order.
        DramaDataCenter.instance.loadConfigEntries(SingleArgCallback { configInfos ->
            if (configInfos.isNotEmpty()) {
                // 先保存推荐配置，再按剧集 id 拉取剧集数据
                episodes.clear()
                episodes.addAll(configInfos)
                val dramaIds = mutableListOf<String>()
                for ((index, episode) in configInfos.withIndex()) {
                    dramaIds.add(episode.dramaId)
                    // For example, center values 0, 1, 0 give initialPosition 1, and 1, 0, 1 give
                    // 2, because the last match wins.
                    if (episode.center == 1) {
                        initialPosition = index
                    }
                }
                DramaDataCenter.instance
                    .loadCallbackItems(dramaIds, SingleArgCallback { items ->
                        if (!items.isNullOrEmpty()) {
                            dramaInfos.clear()
                            dramaInfos.addAll(items)
                            onTipClicked()
                        }
                    })

            } else {
                // When no configs come back, episodes keeps its previous contents and nothing is
                // shown.
                LogUtils.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        })
    }

    /**
     * Runs once both loads have returned data: it builds the pager, then reports the tip as open.
     */
    private fun onTipClicked() {
        setupPager()
        listener?.onTipOpen(this)
        val currentDramaInfo = dramaInfos.getOrNull(currentIndex)
        val instance = ComponentHub.ApiProvider.getInstance().getMainService()
        // The drama record is taken when the listener is added, but currentIndex is read each time
        // the listener fires.
        instance.addLaunchListener(LaunchListener {
            DramaEventTracker.trackDetailPair(
                currentDramaInfo,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        })

    }

    private fun notifyTipClose() {
        listener?.onTipClose(this)
    }

    private fun setupPager() {
        // offscreenPageLimit 1 keeps one neighbour laid out on each side so the transformer can
        // scale it while it peeks in.
        viewPager?.let {
            it.offscreenPageLimit = 1
            // ViewPager2 holds its pages in an internal RecyclerView at child 0; 70dp side padding
            // with clipToPadding off lets the neighbouring pages show in the margins.
            val recycleView = it.getChildAt(0) as RecyclerView
            recycleView.apply {
                val padding = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_70)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            this.recyclerView = recycleView
            it.setPageTransformer(ViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldPosition = currentIndex
                    currentIndex = position
                    // The old page's cover background is hidden right away, while the new page's
                    // is shown after a post, once layout has settled and its holder can be found.
                    var holder = recyclerView?.findViewHolderForAdapterPosition(oldPosition)
                    if (holder is NewUserTipHolder) {
                        holder.hideCoverBg()
                    }
                    recyclerView?.post {
                        holder = recyclerView?.findViewHolderForAdapterPosition(currentIndex)
                        if (holder is NewUserTipHolder) {
                            (holder as NewUserTipHolder).showCoverBg()
                        }
                    }
                    val currentDramaInfo = dramaInfos.getOrNull(currentIndex)
                    if(!skipTrack){
                        // 切换视频
                        DramaEventTracker.trackTwoFields(
                            currentDramaInfo,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }else{
                        skipTrack = false
                    }

                    // Every selection adds one more launch listener, which reports the drama that
                    // was selected at that moment.
                    val instance = ComponentHub.ApiProvider.getInstance().getMainService()
                    instance.addLaunchListener(LaunchListener {
                        DramaEventTracker.trackEnter(
                            currentDramaInfo,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    })
                }
            })
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }

                // Item count follows episodes, not dramaInfos, so pages without a progress record
                // still show their config text.
                override fun getItemCount(): Int {
                    return episodes.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val dramaInfo = dramaInfos.getOrNull(position)
                    // A tap selects the tapped position for playback without scrolling the pager,
                    // then starts the ad flow.
                    holder.itemView.setOnClickListener { it ->
                        currentIndex = position
                        val dramaInfo1 = dramaInfos.getOrNull(position)
                        DramaEventTracker.trackExit(
                            dramaInfo1,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                        loadAd()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(episodes[position], dramaInfo)
                }

            }
            it.setAdapter(adapter)
            // Jumps without animation to the config marked center, so the carousel opens on it.
            it.setCurrentItem(initialPosition, false)
        }

    }


    interface ActionListener {
        fun onTipOpen(v: View)

        fun onTipClose(v: View)
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * The cover image loads only when a progress record exists; the description prefers the
         * config's recommendation and falls back to the drama description; with neither, the
         * previous text stays.
         */
        fun onBind(
            config: DramaUserData.ConfigInfo.RecommendDramaConfig,
            dramaInfo: DramaProgress?
        ) {
            dramaInfo?.let {
                ImageLoader.load(itemView.context, coverRiv, it.drama.coverImage)
            }
            if (!TextUtils.isEmpty(config.recommendation)) {
                descTv?.setText(config.recommendation)
            } else {
                if (dramaInfo != null) {
                    descTv?.setText(dramaInfo.drama.desc)
                }
            }
        }

        /**
         * INVISIBLE keeps the background's layout space, so switching pages does not change the
         * page size.
         */
        fun hideCoverBg() {
            coverBgV?.let {
                it.visibility = View.INVISIBLE
            }
        }

        fun showCoverBg() {
            coverBgV?.let {
                it.visibility = View.VISIBLE
            }
        }

    }

    class ViewPagerTransformer : ViewPager2.PageTransformer {

        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f
        /**
         * position is the page's offset from the centred page in page widths; the scale runs
         * linearly from 1.0 at 0 to mMinScale at ±1, and the pivot sits on the edge facing the
         * centre so side pages shrink toward it.
         */
        override fun transformPage(page: View, position: Float) {
            val width = page.width
            // 设置Y轴中心点
            page.pivotY = (page.height shr 1).toFloat()
            // 设置X轴中心点
            page.pivotX = (width shr 1).toFloat()
            if (position < -1.0f) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = width.toFloat()
            } else if (position <= 1.0f) { // [-1,1]
                if (position < 0.0f) { // [-1，0) 位于左边的
                    // For example, position -0.5 gives 0.5 × 0.3 + 0.7 = 0.85.
                    val scaleFactor = (1.0f + position) * (1.0f - mMinScale) + mMinScale
                    // x、y轴按相同比例缩放
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = width.toFloat()
                } else { // [0，1]
                    // For example, position 0.25 gives 0.75 × 0.3 + 0.7 = 0.925; position 1 gives
                    // exactly mMinScale.
                    val scaleFactor = (1.0f - position) * (1.0f - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    // 设置X轴中心点
                    page.pivotX = 0f
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

}
