/*
 * Receives the ordered tab list that MainTabPresenter builds.
 */
package com.syvetor.drama.main

interface MainView{

    fun showTabPage(mainTabs: List<MainTab>)

}
