/*
 * Runs a drama search screen that switches between three panels: recommendations with search
 * history, live suggestions while typing, and search results. User input reaches SearchPresenter
 * through the EditText watcher, which asks for suggestions, and through the confirm button,
 * history tags and the hint, which call searchDramas. The presenter answers through the SearchView
 * callbacks, which fill the matching DramaSearchAdapter and then switch to the matching panel.
 * curShowType records the visible panel and decides which adapters get onResume.
 * isIgnoreInputChange stops suggestion requests while the text is set from code.
 */
package com.syvetor.drama.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.activity.TitleBarOptions
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseTransparentPresenterActivity
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventReporter
import unnamed.TaskScheduler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements SearchView so the presenter built in newBasePresenter can push history,
 * recommendation, suggestion and result lists back to this screen.
 */
class DramaSearchActivity : BaseTransparentPresenterActivity<SearchPresenter>(), SearchView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }

    /**
     * Starts at 0, which is none of the SHOW_TYPE constants, so the first
     * switchShow(SHOW_TYPE_RECOMMEND) in initView is not skipped by the equality guard in
     * switchShow.
     */
    private var curShowType: Int = 0

    /**
     * Last non-blank text the watcher saw, including any leading or trailing spaces; every
     * searchDramas call uses it as the query, and setSearchKey copies it into the suggestion and
     * result adapters.
     */
    private var mSearchKey = ""
    /**
     * Set to true around setText calls made from code; the watcher runs inside setText, so it
     * still updates mSearchKey but returns before requesting suggestions.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Created on the first showLoading; with setCancelable(false) the back key does not dismiss
     * it, so it stays up until hideLoading runs in searchDramaResultCallback.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, R.color.color_000000).apply {
            setCancelable(false)
        }
    }

    override fun newBasePresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        // setText("") fires the watcher, which already switches to the recommend panel for blank
        // text, so the explicit switchShow call after it returns early on the same-type guard.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.setOnClickListener {
            val text = inputEt.getText()
            // The watcher has already stored this non-blank text in mSearchKey, so the search
            // below uses the current input.
            if (!text.isNullOrEmpty() && !text.isBlank()) {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                showLoading()
                presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The history tag is added in a task given to TaskScheduler for the main thread,
                // and the full tag list is saved only when addTag returns true.
                TaskScheduler.runOnMainThread {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.getTags())
                    }
                }
            } else {
                // With blank input the hint becomes the query: setText(hint) under the ignore flag
                // lets the watcher copy the hint into mSearchKey without a suggestion request, and
                // searchDramas then runs with it.
                if (!TextUtils.isEmpty(inputEt.getHint())) {
                    KeyboardUtils.hideSoftInput(this@DramaSearchActivity)

                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.getHint())
                    presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            }
        }

        // Shows the empty-history state, clears the stored records through the presenter, then
        // empties the tag layout so later switchShow calls count zero tags.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecords()
            searchRecordCfl.setTags(emptyList())
        }

        // Follows the same path as the hint case: the tag text is set under the ignore flag so
        // mSearchKey takes it, then the search runs without any suggestion request.
        searchRecordCfl.setTagClickListener {
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)

            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView() // 初始化推荐

        initInputTipRecyclerView() // 初始化输入中时的联想词

        initSearchResultRecyclerView() // 初始化搜索结果

        initScrollView() // 初始化scroll view

        //默认推荐
        switchShow(SHOW_TYPE_RECOMMEND)

        //数据
        presenter.loadSearchRecords()

        // Recommendations are requested only here; the list callbacks fill their adapters whenever
        // the lists arrive, whatever panel is visible.
        presenter.loadRecommendedDramas()
    }

    /**
     * The recommend and result panels scroll through ScrollStateScrollView rather than their inner
     * lists, so scroll-stop events come from these views and are passed to each adapter inside; a
     * stop in the result view reaches both the result and all-see adapters.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollStateListener(object : ScrollStateScrollView.Listener {
            override fun onScrollStop() {
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (guestYouLikeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.getAdapter() as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {

            }
        })

        searchResultScrollView.setScrollStateListener(object : ScrollStateScrollView.Listener {
            override fun onScrollStop() {
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (searchResultRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (searchResultRecyclerView.getAdapter() as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (allSeeRecyclerView.getAdapter() as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {

            }
        })
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is turned off so the list itself does not scroll and the outer scroll
        // view does the scrolling.
        guestYouLikeRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        // Each list gets its own DramaSearchAdapter holding a reference to its RecyclerView and a
        // module name.
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = (guestYouLikeRecyclerView)
        adapter.adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeRecyclerView.setAdapter(adapter)
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(RecycleViewDivider(
            this, LinearLayoutManager.VERTICAL, DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ))


        // The all-see list is built here with the recommendations, but it is filled by
        // allSeeDramaListCallback and resumed with the result panel.
        allSeeRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        val allSeeAdapter = DramaSearchAdapter()
        allSeeAdapter.recyclerView = (allSeeRecyclerView)
        allSeeAdapter.adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeRecyclerView.setAdapter(allSeeAdapter)
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(RecycleViewDivider(
            this, LinearLayoutManager.VERTICAL, DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ))
    }

    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        val adapter = DramaSearchAdapter()
        adapter.recyclerView = (searchResultRecyclerView)
        adapter.adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // needSpannableString is set only for the result and suggestion adapters, which are also
        // the two that setSearchKey keeps up to date with mSearchKey.
        adapter.needSpannableString = true
        searchResultRecyclerView.setAdapter(adapter)
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView
            .addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    private fun initInputTipRecyclerView() {
        // This list keeps a normal, scrollable layout manager and sits in no scroll view, so it
        // watches its own scroll state below.
        inputtingRecyclerView.setLayoutManager(LinearLayoutManager(this))

        val adapter = DramaSearchAdapter()
        adapter.recyclerView = (inputtingRecyclerView)
        adapter.adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adapter.needSpannableString = true
        inputtingRecyclerView.setAdapter(adapter)
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView
            .addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))

        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.getAdapter() is DramaSearchAdapter) {
                    val state = (recyclerView.getAdapter() as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    // onScrollStop fires only on a change from a non-idle state to idle, and the
                    // previous state is kept on the adapter; for example DRAGGING, then SETTLING,
                    // then IDLE gives one call, and a repeated IDLE gives none.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && state != RecyclerView.SCROLL_STATE_IDLE) {
                        val adapter = recyclerView.getAdapter() as DramaSearchAdapter
                        adapter.onScrollStop()
                    }
                    (recyclerView.getAdapter() as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    private fun initInputEditText() {
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows for any non-empty text, even text made only of spaces.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Empty or whitespace-only text goes back to the recommend panel and leaves
                // mSearchKey as it was.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    // The key is stored before the ignore check, so text set from code still
                    // becomes the query for the next searchDramas call.
                    setSearchKey(s.toString())
                    if (isIgnoreInputChange.get()) return
                    LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s)

                    if (TextUtils.isEmpty(s)) {
                        (inputtingRecyclerView.getAdapter() as? DramaSearchAdapter)?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        // Every user edit that leaves non-blank text reports trackDramaClose and
                        // sends one suggestion request; the answer arrives in
                        // searchDramaTipCallback.
                        DramaEventReporter.trackDramaClose()
                        presenter.requestSearchTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Only the adapters of the panel named by curShowType are resumed; after initView this is the
     * recommend panel.
     */
    override fun onResume() {
        super.onResume()

        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.getAdapter() as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (inputtingRecyclerView.getAdapter() as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (searchResultRecyclerView.getAdapter() as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    (allSeeRecyclerView.getAdapter() as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    /**
     * Copies the key into the adapters only when it has changed, so repeated watcher calls with
     * the same text do not reassign it.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.getAdapter() as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.getAdapter() as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    override fun searchRecordListCallback(list: List<String>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list)

        // An empty list shows the empty-history text and hides the delete control; the tag layout
        // is set only when there are records.
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }

    override fun guestYouLikeDramaListCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)

        (guestYouLikeRecyclerView.getAdapter() as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun allSeeDramaListCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        (allSeeRecyclerView.getAdapter() as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * The switch to the suggestion panel is posted to the view's queue, so it runs after this
     * callback returns and after the adapter has its new data.
     */
    override fun searchDramaTipCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        (inputtingRecyclerView.getAdapter() as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    override fun searchDramaResultCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        // Closes the dialog opened by each search path before the results are shown.
        hideLoading()
        // The count text is built as a decoded prefix, then the list size, then a decoded suffix.
        searchResultNumberTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // With no results, only the result list is hidden and noResultTv is shown; the all-see
        // list is left as it is.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.getAdapter() as? DramaSearchAdapter)?.setNewData(list)
            // The list cannot scroll, so its height is set to the item count times gz_dp_101 in
            // pixels; for example 4 results give 4 times that dimension, enough to show every row
            // inside the scroll view.
            searchResultRecyclerView.layoutParams.height = list.size * DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_101)
            searchResultRecyclerView.requestLayout()
        }
        // The panel switch is posted so it happens after the layout request above.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Returns at once when the panel is already shown; each known type makes exactly one of the
     * three panels visible and records it, and any other value changes nothing.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) return

        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The history empty state is worked out again from the tag count each time the
                // recommend panel is shown.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE

                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE

                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * Any exception thrown while showing the dialog is caught and dropped, so it does not escape
     * the click handlers.
     */
    private fun showLoading() {
        try{
            loadingV2Dialog.show()
        }catch (e: Exception){

        }
    }

    /**
     * Exceptions from dismiss are dropped in the same way.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        }catch (e: Exception) {}
    }

    /**
     * true shows the empty-history text and hides the tag layout and the delete control; false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if(show){
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        }else{
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Panel identifiers used by switchShow and onResume; none of them is 0, the starting value
         * of curShowType.
         */
        const val SHOW_TYPE_RECOMMEND = 1

        const val SHOW_TYPE_INPUTTING = 2

        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as an application or service context.
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
