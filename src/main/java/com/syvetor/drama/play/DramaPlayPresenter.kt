/*
 * Presents the drama play screen: it forwards detail, widget, movie-ticket and red-packet requests
 * to DramaDataCenter or the drama service and hands each result back to the host. It holds four ad
 * controllers in two pairs, and a count read from LocalStore chooses which controller of a pair is
 * used. Each ad flow sets a RequestCallback on the chosen controller and then calls loadAd. A
 * loaded ad is shown, a reward triggers a ticket unlock or a balance request, and closing the ad
 * runs a sync step. The sync step rebuilds a controller from the chosen controller's URL and
 * refreshes it, skipping a URL it already synced.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.basis.componentprovider.syh.RequestCallback
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.datacenter.DramaProgress.EpisodeItem
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.LocalStore
import unnamed.MvpPresenter

/**
 * The host is nullable and is cleared in onDestroy; every call to it is a safe call, so results
 * that arrive after destruction are dropped.
 */
class DramaPlayPresenter(var host: PlayCallback?) : MvpPresenter {

    /**
     * pickTierThreeController chooses between basicController and tierThreeController;
     * pickTierOneController chooses between fallbackController and tierOneController.
     */
    private val basicController: AdController
    private val tierThreeController: AdController
    private var fallbackController: AdController
    private var tierOneController: AdController
    /**
     * These hold the last URL refreshed by syncFirstBinding and syncSecondBinding, so the same URL
     * is not refreshed twice in a row.
     */
    private var firstBindingText: String
    private var secondBindingText: String

    init {
        // Each controller gets its own RequestConfig with the host activity (null if there is no
        // host) and its own decoded URL.
        var config = RequestConfig()
        config.setContext(host?.activity)
        config.setUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        basicController = AdController(config)
        var tierThreeConfig = RequestConfig()
        tierThreeConfig.setContext(host?.activity)
        tierThreeConfig.setUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tierThreeController = AdController(tierThreeConfig)
        var fallbackConfig = RequestConfig()
        fallbackConfig.setContext(host?.activity)
        fallbackConfig.setUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fallbackController = AdController(fallbackConfig)
        var tierOneConfig = RequestConfig()
        tierOneConfig.setContext(host?.activity)
        tierOneConfig.setUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tierOneController = AdController(tierOneConfig)
        firstBindingText = ""
        secondBindingText = ""
    }

    fun loadDramaDetail(id: String) {
        DramaDataCenter.instance.loadCallbackItem(id) {
            host?.requestDramaDetailResult(it)
        }
    }

    fun showDramaWidget(context: Context, dramaProgress: DramaProgress) {
        // Both dimension resources go through px2dp before openWidget receives them, the 20 one as
        // the left and right margin and the 10 one as the widget margin.
        val dimension =
            com.blankj.utilcode.util.SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_20))
        val dimensionToday =
            com.blankj.utilcode.util.SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_10))
        ComponentHub.ApiProvider.getInstance().dramaService
            .openWidget(
                context = context,
                gzDramaInfoList = dramaProgress.drama,
                widgetMargin = dimensionToday,
                marginLeftAndRight = dimension,
                backClick = { handleBackClick(it) },
                onIGZDPDramaListener = host?.requestDramaDetailOnIGZDPDramaListener(dramaProgress)
            ) {
                // The trailing callback's result goes to the host separately from the listener
                // above.
                host?.requestDramaDetailResultDpWidget(it)
            }
    }

    private fun handleBackClick(backView: View?) {
        // The host handles the back action first, and the click is then recorded for analytics on
        // the clicked view.
        host?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(backView)
    }

    fun checkMovieTicketEligibility(episode: EpisodeItem, addMovieTicketSuccessMovieTicketBalanceBean: MovieTicketBalance?) {
        DramaDataCenter.instance.loadPageState { integer, integer2 ->
            if (integer!=-1 && integer2 != -1) {
                if (integer > 0) {
                    host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                } else {
                    host?.canNotUserMovieTicket(episode)
                }
            }else{
                if (integer  > 0) {
                    host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                } else {
                    host?.canNotUserMovieTicket(episode)
                }
            }
        }
    }

    fun syncFirstBinding() {
        // 规则获取对应的 广告管家
        val curController = pickTierThreeController()

        //获取多尺寸广告位置
        val contentUrl = curController.adRequest.url
        //检测是否需要同步多个广告 如果没有加载多个广告 就不需要同步
        if (contentUrl != null) {
            // If the URL matches the last one synced, nothing is rebuilt or refreshed.
            if (firstBindingText == contentUrl) {
                return
            }
            var config = RequestConfig()
            config.setContext(host?.activity)

            config.setUrl(contentUrl)
            // This is a new controller built from the chosen controller's URL; only refreshAd is
            // called on it, and it is not stored in any field.
            var controller = AdController(config)

            // 触发重新更新广告
            controller.refreshAd()

            // The URL is recorded only after the refresh has been triggered.
            firstBindingText = contentUrl
        }
    }

    // 根据解锁的集合来判断走哪个广告管家 3剧 以上 则走对应的管家
    private fun pickTierThreeController(): AdController {
        // The stored count is read under a decoded key: a count of 2 picks basicController, and a
        // count of 3 or more picks tierThreeController.
        val selectedOtherCount =
            LocalStore.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var curController =
            if (selectedOtherCount >= 3) tierThreeController else basicController
        return curController
    }

    // 根据解锁的集合来判断走哪个广告管家
    private fun pickTierOneController(): AdController {
        val selectedFirstCount =
            LocalStore.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A count of 0 picks fallbackController, and a count of 1 or more picks tierOneController.
        return if (selectedFirstCount >= 1) tierOneController else fallbackController
    }

    // 查询广告
    fun startControllerLoad(onResult: (AdController?) -> Unit) {
        val curController = pickTierOneController()
        // The callback is set before loadAd so the load outcome reaches it; onResult gets null on
        // failure and the chosen controller on success.
        curController.setCallback(object : RequestCallback() {
            override fun onAdFailed(error: String) {
                super.onAdFailed(error)
                onResult.invoke(null)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onResult.invoke(curController)
            }
        })
        curController.loadAd()
    }


    /**
     * The ad is loaded, then shown; a reward unlocks the ticket, and closing the ad runs
     * syncFirstBinding.
     */
    fun requestMovieTicketPurchase(id: Long, position: Int, itemBean: EpisodeItem, onResult: (Boolean) -> Unit) {

        // 规则获取对应的 广告管家
        val curController = pickTierThreeController()

        curController.setCallback(object : RequestCallback() {

            override fun onAdFailed(error: String) {
                super.onAdFailed(error)
                onResult.invoke(false)
                // On failure, onResult(false) is called first, and then the host gets a decoded
                // error message with the position.
                host?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()),position)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onResult.invoke(true)
                // onResult(true) is called before the ad is shown, so the caller learns of the
                // load before any reward arrives.
                curController.showAdWithTag(host?.activity,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                // The unlock request is sent only on the reward event, not when the ad loads or
                // closes.
                requestMovieTicketUnlock(id,position,itemBean)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                syncFirstBinding()
            }

        })

        curController.loadAd()
    }

    fun requestMovieTicketUnlock(id: Long, current: Int, episode: EpisodeItem) {
        // Both outcomes reach the host with the same position; a success also carries the episode.
        DramaDataCenter.instance.requestPageState(id,current, onSuccess = {
            host?.addMovieTicketSuccess(it,current,episode)
        }, onError = {
            host?.addMovieTicketError(it,current)
        })
    }

    fun requestMovieTicketAward(id: Long, current: Int, prev: String, nextString: String) {
        // The award request passes a fixed 3. On success, the page state is reloaded and its two
        // values are packed with the award into a MovieTicketBalance for the host; errors are not
        // forwarded.
        DramaDataCenter.instance.requestFirstPage(id, current, 3, prev, nextString, onSuccess = { awardMovieTicket ->
            DramaDataCenter.instance.loadPageState { integer, integer2 ->
                val userMovieTicket = MovieTicketBalance()
                userMovieTicket.awardTicket = awardMovieTicket
                userMovieTicket.first = integer
                userMovieTicket.second = integer2
                host?.addMovieTicketByOverSuccess(userMovieTicket, current)
            }
        }, onError = {

        })
    }

    /**
     * This mirrors requestMovieTicketPurchase but uses pickTierOneController: on load,
     * onRequestSuccess runs before the ad is shown, and closing the ad runs syncSecondBinding.
     */
    fun startPlaybackWithAd(current: Int, limit: Int,onRequestSuccess: () -> Unit, watchRedEnvelopeAdFunction: (String?) -> Unit) {
        // 规则获取对应的 广告管家
        val curController = pickTierOneController()

        curController.setCallback(object : RequestCallback() {
            override fun onAdFailed(error: String) {
                super.onAdFailed(error)
                // On failure, the function receives null, but only while a host is still attached.
                host?.let {
                    watchRedEnvelopeAdFunction.invoke(null)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // 回调外部 挂在广告span
                onRequestSuccess.invoke()

                // 广告展示
                curController.showAdWithTag(host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                // A reward asks for a balance increase of 1 for current and limit, and the
                // returned message is forwarded while a host is attached.
                DramaDataCenter.instance.requestAddBalance(current, limit,1) { msg ->
                    host?.let {
                        watchRedEnvelopeAdFunction.invoke(msg)
                    }
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                syncSecondBinding()
            }
        })

        curController.loadAd()
    }

    /**
     * This is the same sync as syncFirstBinding, but the controller is chosen by
     * pickTierOneController and secondBindingText is tracked.
     */
    fun syncSecondBinding() {
        // 规则获取对应的 广告管家
        val curController = pickTierOneController()

        //获取多尺寸广告位置
        val contentUrl = curController.adRequest.url
        //检测是否需要同步多个广告 如果没有加载多个广告 就不需要同步
        if (contentUrl != null) {
            if (secondBindingText == contentUrl) {
                return
            }
            var config = RequestConfig()
            config.setContext(host?.activity)

            config.setUrl(contentUrl)
            var controller = AdController(config)

            // 触发重新更新广告
            controller.refreshAd()

            secondBindingText = contentUrl
        }
    }

    fun getControllerText(): String? {
        // 规则获取对应的 广告管家
        val curController = pickTierOneController()
        val error = curController.adResult.error
        // The result is null when the chosen controller's adResult has an error or no value;
        // otherwise it is the value as a string.
        return if (error == null){
            curController.adResult.value?.toString()
        } else {
            null
        }
    }

    fun observeRedpackData() {
        DramaDataCenter.instance.loadDramaInfo {
            // progressRedpack takes precedence; radarRedpack is applied only when progressRedpack
            // is null, and nothing happens when the info or both fields are null.
            if (it != null) {
                val progressRedpack = it.progressRedpack
                if (progressRedpack != null) {
                    host?.applyProgressRedpackBean(progressRedpack)
                } else {
                    val radarRedpack = it.radarRedpack
                    if (radarRedpack != null) {
                        host?.applyRadarRedpackBean(radarRedpack)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing the host stops any pending callbacks from reaching the screen.
        host = null
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
