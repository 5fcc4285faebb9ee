/*
 * Builds a bottom-sliding dialog for picking an episode of the given drama. init fills the title,
 * total and ticket count, splits the episodes into pages of one TabEpisodePageFragment per group,
 * and links a TabLayout and a ViewPager2 through a TabLayoutMediator. Choosing an episode
 * dismisses without animation and passes the item to onEpisodeClickListener, while cancelling
 * passes null instead. The ticket area closes the dialog, posts PlayOffset(0) and routes
 * elsewhere. updateTabTextView styles the selected and unselected tabs and is shared by the
 * mediator and the tab listener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.ListUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationPresets
import unnamed.NoArgCallback
import unnamed.SingleArgCallback

/**
 * The three callbacks are public vars, so a caller may swap them after construction, and init
 * reads them only when its click handlers fire.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaProgress,
    public var onEpisodeClickListener: SingleArgCallback<in DramaProgress.EpisodeItem?, Unit>,
    public var onTicketContentClickListener: NoArgCallback<Unit>,
    public var onTabChangeClickListener: NoArgCallback<Unit>,
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {
    /**
     * The mediator is null until init runs, and it stays held here after being attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    override fun getLayoutResource(): Int = R.layout.gz_drama_detail_select_episode_dialog

    override fun getInAnimation(): AnimationSet = AnimationPresets.createSlideInFromBottom(context)

    override fun getOutAnimation(): AnimationSet = AnimationPresets.createSlideOutToBottom(context)

    override fun init() {
        window?.let { dialogWindow ->
            BarUtils.setNavBarColor(dialogWindow, ContextCompat.getColor(dialogWindow.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(dialogWindow, false)
        }
        val tvDramaTitle = findViewById<TextView>(R.id.drama_title)
        val tvDramaEpisodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        val tvTicketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout: TabLayout? = findViewById(R.id.tab_episode_layout)
        val viewPager: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        tvDramaTitle?.text = dramaItem.drama.title
        // The decoded prefix is joined with drama.total, and the trailing "" forces string
        // concatenation.
        tvDramaEpisodeTotal?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dramaItem.drama.total + ""

        // The steps run in order: the dialog closes first, then the caller's callback runs, then
        // the event is posted, and the route is opened last.
        findViewById<View?>(R.id.ticket_content)?.setOnClickListener { view ->
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(PlayOffset(0))
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), DramaConstants.firstKey + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dramaItem.drama.dramaId )
                .withBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()),true)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The value from the account summary callback is written as text.
        DramaDataCenter.instance.loadAccountSummary { newValue, _ ->
            tvTicketCount?.text = newValue.toString() + ""
        }

        // currentTab counts the groups whose last index is below drama.current. For groups 1-21,
        // 22-42 and 43-50 with current 30, only the first group qualifies, so currentTab is 1 and
        // the dialog opens on "22-42".
        var currentTab = 0
        val episodes = dramaItem.episodes
        val episodeGroups = ListUtils.chunk(episodes, 21)

        val tabItems = ArrayList<TabItem>().also {
            val currentIndex = dramaItem.drama.current
            for (list in episodeGroups) {
                val end = list[list.size - 1].index
                val start = list[0].index
                // A group holding one episode is titled by its single index, for example "50",
                // instead of a range.
                val title = if (list.size > 1) "${start}-${end}" else "$start"
                if (end < currentIndex) {
                    currentTab++
                }

                val page = TabEpisodePageFragment().also { page ->
                    page.episodes = ArrayList(list)
                    page.currentIndex = currentIndex
                    // Picking an episode dismisses the dialog rather than cancelling it, so the
                    // cancel listener never sends null after a real choice.
                    page.onItemClickListener = {
                        dismissNoAnimation()
                        onEpisodeClickListener.invoke(it)
                    }
                }
                val item = TabItem(title, page)
                it.add(item)
            }
        }
        
        val adapter = TabPagerAdapter(activity, tabItems)
        viewPager?.adapter = adapter
        // The mediator builds each tab from the custom layout and highlights only currentTab at
        // creation. A long press is consumed so it has no effect.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == currentTab)
            // Tab 的文字
            tab.text = tabItems[position].title
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            tab.view.setOnClickListener {}
        }
        tabLayoutMediator!!.attach()
        // Jumping to currentTab is posted to run after the pager is laid out. The selection
        // listener is added inside the same block, after the jump.
        viewPager.post {
            viewPager.currentItem = currentTab
            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each tab change restyles the new tab, notifies onTabChangeClickListener and
                    // records a tab-selection tracking event.
                    if (tab != null) updateTabTextView(tab,true);
                    onTabChangeClickListener.invoke()
                    //绑定点击打点埋点
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) updateTabTextView(tab!! ,false);
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Back-press or outside-touch cancellation reports null to the episode listener.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }


    companion object {
        fun create(
            activity: FragmentActivity,
            dramaItem: DramaProgress,
            onEpisodeClickListener: SingleArgCallback<in DramaProgress.EpisodeItem?, Unit>,
            onTicketContentClickListener: NoArgCallback<Unit>,
            onTabChangeClickListener: NoArgCallback<Unit>
        ): SelectEpisodeDialog {
            // The dialog is shown before it is returned, so callers get a visible instance.
            val selectEpisodeDialog = SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener,onTicketContentClickListener,onTabChangeClickListener)
            selectEpisodeDialog.show()
            return selectEpisodeDialog
        }
    }

    /**
     * The adapter returns the fragment instances that init already built instead of creating new
     * ones.
     */
    private class TabPagerAdapter(activity: FragmentActivity, var tabs: List<TabItem>):
        FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment =
            getFragmentAt(position)

        fun getFragmentAt(position: Int) = tabs[position].fragment

        override fun getItemCount(): Int = tabs.size
    }
    /**
     * Each item pairs a tab label with the page fragment for that episode group.
     */
    private class TabItem(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * 更新底部指示器样式
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        /**
         * The tab's custom view must contain android.R.id.text1 and R.id.under_line. A missing
         * text1 throws NullPointerException, and a selected tab gets a bold title and a visible
         * underline.
         */
        if (isSelect) {
            val tvTitle = (tab.customView!!.findViewById<View>(android.R.id.text1)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()) )) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvTitle.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val tvTitle = (tab.customView!!.findViewById<View>(android.R.id.text1)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()) )) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tvTitle.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
            // INVISIBLE keeps the underline's space, so the tab keeps the same height when it is
            // unselected.
            underLine.visibility = View.INVISIBLE
        }
    }

}
