/*
 * Builds the main screen's tab list and hands it to the attached MainView, and starts an ad load
 * through AdController when ads are enabled. The view is set from outside and cleared in
 * onDestroy, and loadTabs does nothing while it is null. Each loadTabs call creates new fragment
 * instances for all three tabs.
 */
package com.syvetor.drama.main

import android.app.Activity
import android.graphics.Color

import com.syvetor.basis.utils.GlobalConfig
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdController
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.vipgift.StringDecoder
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig

import unnamed.MvpPresenter

class MainTabPresenter : MvpPresenter {

    /**
     * Must be set by the owner before loadTabs. It is nulled in onDestroy so the presenter stops
     * reaching the view.
     */
    var view: MainView? = null

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        view = null
    }

    fun loadTabs() {
        // The list order is home, fuli, mine. Only the home tab sets selected to true, so the
        // other two keep the default false.
        view?.let {
            val mainTabs = arrayListOf<MainTab>()
            mainTabs.add(MainTab(DramaHomeFragment().apply {
            }).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                selected = true
                // Color.parseColor throws IllegalArgumentException when the decoded text is not a
                // color format it accepts. That would end loadTabs before showTabPage runs.
                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
            })
            mainTabs.add(MainTab(DramaFuliFragment().apply {
            }).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectedIcon = R.drawable.drama_main_tab_icon_fuli_selected
                unselectedIcon = R.drawable.drama_main_tab_icon_fuli_unselected
            })
            mainTabs.add(
                MainTab(DramaMineFragment().apply {
            }).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectedIcon = R.drawable.drama_main_tab_icon_mine_selected
                unselectedIcon = R.drawable.drama_main_tab_icon_mine_unselected
            })
            it.showTabPage(mainTabs)
        }

    }

    /**
     * 条件满足时加载广告
     */
    fun showPopup(activity: Activity) {
        // Skipped entirely when GlobalConfig reports ads disabled. Otherwise a new RequestConfig
        // receives the activity as its platform and a slot id, and is then passed to AdController.
        if (GlobalConfig.getInstance().isAdEnabled()) {
            RequestConfig().run {
                setPlatform(activity)
                setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AdController(this).refreshAd()
            }
        }
    }


}
