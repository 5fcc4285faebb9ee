/*
 * Hosts the drama home screen: a pull-to-refresh page with a balance label, a horizontal "recent
 * watch" strip and a tab bar bound to a pager of per-category detail fragments. The fragment
 * creates a DramaHomeDataPresenter, sets itself as its callback, and requests the heat-grouped
 * category list once the view exists. It requests balance and watch history on every resume.
 * Results return through the three *Callback methods, each of which first ends a pending
 * pull-to-refresh via checkRefresh. The recent-watch holders are also kept in pageItemViewHolder,
 * so resume and scroll-stop events can be forwarded to the holders currently on screen.
 */
package com.syvetor.drama.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserData
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaEventReporter
import unnamed.DramaEventTracker

class DramaHomeFragment : BasePresenterFragment<DramaHomeDataPresenter>(), DramaHomeDataCallback {
    /**
     * Set by the pull-to-refresh listener so that the next data callback, whichever arrives first,
     * finishes the refresh animation.
     */
    private var isRefresh: Boolean = false
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view lookup below is lazy and evaluates view only once, so a first access before
     * onViewCreated would store null for good; initView runs after the view exists.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchLl by lazy {
        view?.findViewById<LinearLayout>(R.id.search_ll)
    }
    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }

    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }

    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    private val recentWatchList: MutableList<DramaProgress> = ArrayList<DramaProgress>()
    /**
     * Ordered category groups; index i drives both the tab title at position i and the detail
     * fragment created for page i.
     */
    val dramaListByHeatList: MutableList<DramaHeatGroup> = ArrayList()
    /**
     * Read by getCacheFragment, keyed by pager position.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = HashMap()

    /**
     * Fixed tab widths in pixels, resolved when the fragment is constructed: dp80 for the first
     * tab, dp69 for middle tabs and dp49 for the last tab.
     */
    private val dp80 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_49)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Only the category list is requested here; balance and history are requested in onResume,
        // which follows view creation.
        requestData()
    }

    /**
     * Recent-watch holders that are currently bound; entries are added on create and bind and
     * removed on recycle, so lifecycle and scroll events reach only these holders.
     */
    private      val pageItemViewHolder: MutableList<BaseViewHolder> = ArrayList()

    override fun newBasePresenter(): DramaHomeDataPresenter {
        // Registers this fragment as the callback, so presenter results come back through
        // dramaListHistoryCallback, allDramaListByHeatTypeCallback and balanceInfoCallback.
        return DramaHomeDataPresenter().apply {
            presenter = this
            this.callback = this@DramaHomeFragment
        }
    }

    private fun initView() {
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull re-requests only the category list; the flag is raised so that whichever callback
        // arrives next stops the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            DramaEventReporter.trackDramaOpen()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The withdraw label only registers a login listener through DramaConstants and records
        // the click.
        withdrawTv?.setOnClickListener {
            DramaConstants.registerLoginListener()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
    }

    private fun requestData() {
        presenter.loadAllDramaListByHeatType()
    }

    /**
     * Clears the flag after finishing, so later callbacks in the same cycle do not call
     * finishRefresh again.
     */
    private fun checkRefresh(){
        if(isRefresh){
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaProgress>) {
        LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        //首条记录未变化时不刷新列表
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            if (recentWatchList[0].drama.dramaId == dramaList[0].drama.dramaId
                && recentWatchList[0].drama.total == dramaList[0].drama.total) {
                return
            }
        }

        // Clears before inserting so the adapter sees one removal followed by one insertion. With
        // 3 old and 4 new items, this sends notifyItemRangeRemoved(0, 3) and then
        // notifyItemRangeInserted(0, 4).
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // An empty history, including one that arrives after a non-empty one, hides both the title
        // and the strip.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.setVisibility(View.GONE)
            recentWatchRecyclerView?.setVisibility(View.GONE)
        }else{
            recentWatchTitleTv?.setVisibility(View.VISIBLE)
            recentWatchRecyclerView?.setVisibility(View.VISIBLE)
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>) {
        LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        // Replaces the whole group list, then rebuilds the tabs and the pager adapter from it.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
    }

    override fun balanceInfoCallback(balanceInfo: DramaUserData.BalanceInfo) {
        LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance

    }

    /**
     * Builds a horizontal list whose adapter reads recentWatchList directly, so that list must
     * change only together with the matching notify calls in dramaListHistoryCallback.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recentWatchRecyclerView ->
            val llm = LinearLayoutManager(recentWatchRecyclerView.context)
            recentWatchRecyclerView.setLayoutManager(llm)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            recentWatchAdapter =
                object : RecyclerView.Adapter<RecentWatchHolder>() {

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): RecentWatchHolder {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                        val holder = RecentWatchHolder(view)
                        // Each new holder is tracked at once and given the strip RecyclerView it
                        // belongs to.
                        pageItemViewHolder.add(holder)
                        holder.recyclerView = recentWatchRecyclerView
                        return holder
                    }

                    override fun onViewRecycled(holder: RecentWatchHolder) {
                        super.onViewRecycled(holder)
                        pageItemViewHolder.remove(holder)
                    }


                    override fun getItemCount(): Int {
                        return recentWatchList.size
                    }

                    override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                        holder.onBind(recentWatchList[position], position)
                        // Remove-then-add keeps a holder in the list only once and moves it to the
                        // end when it is rebound.
                        pageItemViewHolder.remove(holder)
                        pageItemViewHolder.add(holder)
                    }
                }

            recentWatchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop is sent only on a transition into IDLE, not on repeated IDLE
                    // reports. The stored last state starts at -1, so the first IDLE report also
                    // counts.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            for (holder in pageItemViewHolder) {
                                holder.onScrollStop()
                            }
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recentWatchRecyclerView.adapter = recentWatchAdapter
            // Fixed size is declared because item changes do not alter the strip's own dimensions.
            recentWatchRecyclerView.setHasFixedSize(true)
            // Applies the same gz_dp_8 spacing to all three spacing arguments of the decoration.
            recentWatchRecyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8)
                )
            )

        }
    }

    private fun initTabLayout() {
        tabLayout?.also { tabLayout ->
            //遍历分类列表来添加tab
            for (i in 0 until dramaListByHeatList.size) {
                //将tab加入到tablayout中
                val tab: TabLayout.Tab = tabLayout.newTab()
                // Consumes long presses so they produce no default action.
                tab.view.setOnLongClickListener {
                    true
                }

                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                tabLayout.addTab(tab)

            }
        }

        dramaViewPager?.also {
            // Keeps up to three pages on each side of the current page alive.
            it.offscreenPageLimit = 3
            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                // Each page comes from getCacheFragment for its position.
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
            }
        }

        // Both views must exist for the mediator; because the lazy values do not change after
        // their first read, the !! below cannot fail.
        if (tabLayout == null || dramaViewPager == null) return
        //将TabLayout与ViewPager进行绑定，在绑定过程中对Tab的参数进行调整
        TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
            //设置每个tab的内容,传递进来的tab是TabLayout中的每一个Tab
            tab.text = dramaListByHeatList.get(position).typeName
            //自定义Tab布局，在setText之后设置
            tab.setCustomView(R.layout.gz_drama_home_tab)

            tab.customView?.also {
                // Tab layout depends on position. The first tab is left-aligned, dp80 wide and
                // shows its separator line. The last tab is right-aligned, dp49 wide with the line
                // hidden. Middle tabs are centered and dp69 wide. With one category only the first
                // branch runs; with two, positions 0 and 1 take the first and last branches.
                val content = it.findViewById<RelativeLayout>(R.id.tab_content)
                val line = it.findViewById<View>(R.id.line)
                //调整tab布局
                if (position == 0) {
                    (content.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    //固定第一个Tab的宽度
                    it.getLayoutParams().width = dp80
                    line.visibility = View.VISIBLE
                } else if (position == (dramaListByHeatList.size - 1)) {
                    (content.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    it.getLayoutParams().width = dp49
                    line.visibility = View.INVISIBLE
                } else {
                    (content.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    it.getLayoutParams().width = dp69
                    line.visibility = View.VISIBLE
                }
                it.requestLayout()
            }

            // Gives the initial selected style to position 0 and the unselected style to every
            // other tab, matching the pager's starting page.
            updateTabTextView(tab, position == 0)

        }.attach()

        // After setup, the style follows the selection: the new tab becomes bold with its
        // underline shown, and the old tab returns to normal.
        tabLayout?.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * Restyles only tabs that have a custom view; it relies on the custom layout containing both
     * android.R.id.text1 and under_line.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val customView = tab.customView
            if (customView != null) {
                val tabTv = customView.findViewById<TextView>(android.R.id.text1)
                val vUnderLine = customView.findViewById<View>(R.id.under_line)
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                vUnderLine.visibility = View.VISIBLE
            }
        } else {
            val customView = tab.customView
            if (customView != null) {
                val tabTv = customView.findViewById<TextView>(android.R.id.text1)
                val vUnderLine = customView.findViewById<View>(R.id.under_line)
                vUnderLine.visibility = View.INVISIBLE
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Returns the map entry for the position if one exists, otherwise a new
     * DramaHomeDetailFragment for that group's typeName.
     */
    fun getCacheFragment(position: Int): Fragment {
        return fragments.getOrElse(position) { DramaHomeDetailFragment.newInstance(dramaListByHeatList.get(position).typeName)}
    }


    /**
     * Last scroll state seen by the recent-watch scroll listener; -1 means no state has been seen
     * yet.
     */
    private   var recyclerViewOnScrollStateChangedLastState: Int = -1

    override fun onResume() {
        super.onResume()
        LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Balance and history are reloaded on each resume; the first-item check in
        // dramaListHistoryCallback keeps an unchanged history from rebuilding the strip.
        presenter.loadBalanceInfo()
        presenter.loadDramaHistory()
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    /**
     * One card in the recent-watch strip, showing cover, title, last watched episode and total
     * episode count.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val titleTv by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val watchedNoTv by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }

        val totalNoTv by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }


        override fun onBind(progress: DramaProgress, position: Int) {
            super.onBind(progress, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder and the click position below are 1-based, so the leftmost card reports
            // 1.
            moduleOrder = position + 1
            ImageLoader.load(itemView.context, coverRiv, progress.drama.coverImage)
            titleTv?.text = progress.drama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${progress.lastViewNo}"
            totalNoTv?.text = "${progress.drama.total}"
            itemView.setTag(position)
            itemView.setOnClickListener {
                // The event is tracked before launching playback, with the drama id as a string,
                // the same 1-based position and an empty string argument.
                DramaEventTracker.trackExit(progress, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                if (it != null) {
                    DramaPlayActivity.launch(
                        progress.drama.dramaId.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }

}
