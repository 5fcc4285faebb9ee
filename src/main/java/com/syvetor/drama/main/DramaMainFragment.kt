/*
 * Main screen with a tab strip and a ViewPager2 that cannot be swiped, driven by MainTabPresenter.
 * onViewCreated asks the presenter for tabs, and its showTabPage callback fills both the tab grid
 * and the pager from one MainTab list. A tab tap or a sticky DramaTabEvent moves the pager, and
 * each page change updates the selected flags. A new-user tip overlay may appear over the root
 * view after a delay, and back presses remove it first.
 */
package com.syvetor.drama.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.util.FlagCache
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaTabEvent
import unnamed.SimpleEventTracker
import unnamed.StatusBarUtil
import unnamed.TaskScheduler

class DramaMainFragment : BasePresenterFragment<MainTabPresenter>(), MainView {

    /**
     * Both views are looked up again on each access and are null whenever the fragment has no
     * view, so each use goes through a safe call.
     */
    private val viewPager: ViewPager2? get() = view?.findViewById(R.id.view_pager)
    private val weatherTabContainer: RecyclerView? get() = view?.findViewById(R.id.weather_tab_container)

    /**
     * Kept so that refreshTabUI can redraw single rows; it is set in showTabPage.
     */
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Set when the delayed tip is created and cleared when it closes or back is pressed;
     * onBackPressed treats non-null as the overlay being up.
     */
    private var newUserTipView: NewUserTipView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    override fun newBasePresenter(): MainTabPresenter {
        // The presenter gets this fragment as its MainView so that it can call showTabPage back.
        return MainTabPresenter().apply { view = this@DramaMainFragment }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so DramaTabEvents reach the fragment
        // only while its view exists; a sticky event already posted is delivered on registration.
        EventBus.getDefault().register(this)
        StatusBarUtil.setLightStatusBar(activity)

        // Swiping is off, so pages change only through tab clicks or DramaTabEvent.
        viewPager?.isUserInputEnabled = false

        presenter.loadTabs()

        // Runs only when attached to an activity; the presenter receives the activity, not the
        // fragment.
        activity?.let { presenter.showPopup(it) }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press to remove the overlay instead of leaving; with no overlay the
        // base class decides.
        if (newUserTipView != null) {
            (view as ViewGroup).removeView(newUserTipView)
            newUserTipView = null
            return true
        }

        return super.onBackPressed()
    }

    override fun showTabPage(mainTabs: List<MainTab>) {
        weatherTabContainer?.apply {
            // One grid column per tab keeps all tabs in a single row; for example, 3 tabs give a
            // 3-span grid.
            layoutManager = GridLayoutManager(context, mainTabs.size)
            val mainTabAdapter = MainTabAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    SimpleEventTracker.trackStatus(position)
                }
            }

            tabAdapter = mainTabAdapter
            this.adapter = mainTabAdapter

            // refreshTabUI later flips the selected flag on these MainTab items and asks for only
            // the changed rows to be rebound.
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.apply {
            // With the limit equal to the tab count, every page stays attached once created, so
            // switching tabs does not recreate their fragments.
            offscreenPageLimit = mainTabs.size
            this.adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, mainTabs)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    refreshTabUI(mainTabs, position)
                }
            })
        }

        checkNewUserTip()
    }

    /**
     * Writes selected = (index == position) on every tab and notifies only rows whose flag
     * flipped; moving from 0 to 2 with three tabs notifies rows 0 and 2 and leaves row 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<MainTab>, position: Int) {
        mainTabs.forEachIndexed { index, tab ->
            val selected = tab.selected
            val isSelected = index == position

            tab.selected = isSelected
            if (selected != isSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    // Switches the page according to the tab named in the event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: DramaTabEvent) {
        // The checks run in order and the first matching substring wins, so a target containing
        // several picks the lowest page; a target matching none leaves the page unchanged.
        if (event.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (event.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (event.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    // Shows the new-user tip overlay after a short delay when the flag is set
    private fun checkNewUserTip() {
        FlagCache.requestValue { showGuide: Boolean ->
            if (showGuide && view is ViewGroup) {
                context?.let { ctx ->
                    val fragment = this
                    // After 1000 ms the tip view is created; its listener re-reads the fragment's
                    // root view at that moment, and the safe casts skip the change if there is no
                    // ViewGroup view.
                    TaskScheduler.postOnMainThreadDelayed({
                        newUserTipView = NewUserTipView(ctx)
                        newUserTipView!!.listener = object : NewUserTipView.ActionListener {
                            override fun onTipOpen(tipView: View) {
                                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                (fragment.view as? ViewGroup)?.addView(tipView, params)
                            }

                            override fun onTipClose(tipView: View) {
                                // Hidden, then detached, and the field cleared, so a later back
                                // press goes to the base class.
                                tipView.visibility = View.GONE
                                (fragment.view as? ViewGroup)?.removeView(tipView)
                                newUserTipView = null
                            }
                        }
                    }, 1000L)
                }
            }
        }
    }

    /**
     * createFragment returns each MainTab's fragment, and the page count equals the tab count,
     * which keeps pages and tab rows aligned by index.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<MainTab>) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
