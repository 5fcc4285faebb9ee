package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.syvetor.basis.base.activity.TitleBarOptions
import com.syvetor.basis.componentprovider.thridggsdk.DPWidgetPlayer
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.datacenter.DramaProgress.EpisodeItem
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEventTracker
import unnamed.DramaListener
import unnamed.DramaPlayListener

/**
 * The play screen of one drama: the drama service's episode player under the title, the episode counter, the balance
 * and the ticket count; the episode picker, the unlock of locked episodes (a ticket or a rewarded ad), and the red
 * packets of the drama.
 */
class DramaPlayActivity : BasePresenterActivity<DramaPlayPresenter>(), PlayCallback {

    /**
     * Filled from the launch extras; with no dramaId, initView loads nothing.
     */
    var dramaId: String? = null
    var moduleName: String? = null
    var moduleOrder: Int = 0
    var searchKeywords: String? = null
    var continueEntrance: String? = null

    lateinit var dramaItem: DramaProgress
    /**
     * The base class's presenter field, typed as DramaPlayPresenter.
     */
    val presenter: DramaPlayPresenter
        get() = super.presenter

    var cumulativeViewsMiss = 0L
    var startPlayTimeByRecord = 0L
    var startPlayTime = 0L
    /**
     * Two overlapping unlocks share the single showAdIfNeededCallback; unlock runs it once, then
     * clears it.
     */
    var lastLockIndex: Int? = null
    var currentViewFinishEpisode: Long? = null
    var viewDramaFinishRunnable: Runnable? = null
    var flUseMovieTicketHideRunnable: Runnable? = null
    var callContinueEntrance = false
    var needAutoJumpCumulativeViewsMiss = true
    var needPauseVideo = false
    var passiveResume = false
    var passivePause = false
    var showAdIfNeededCallback: DramaPlayListener.ShowAdCallback? = null
    var gzDPWidget: DPWidgetPlayer? = null
    /**
     * Episodes unlocked on this screen, in order; nothing stops the same episode being added
     * twice.
     */
    val hasUnLockList: MutableList<EpisodeItem?> = ArrayList()

    /**
     * Each view or dialog is looked up on first use, so none may be touched before the layout is
     * in place.
     */
    private val dramaTitle by lazy(DramaTitleLookup(this))
    private val dramaStatus by lazy(DramaStatusLookup(this))
    val dramaEpisode by lazy(DramaEpisodeLookup(this))
    private val dramaEpisodeDesc by lazy(DramaEpisodeDescLookup(this))
    private val selectEpisode by lazy(SelectEpisodeView(this))
    private val flDramaPlayAni by lazy(FlAniLookup(this))
    private val vMiddle by lazy(VMiddleView(this))
    private val flBottom by lazy(FlBottomLookup(this))
    val flUseMovieTicket by lazy(FlUseMovieTicketLookup(this))
    private val llBalanceNum by lazy(LlBalanceNumView(this))
    private val ivBalanceNum by lazy(IvBalanceNumView(this))
    private val tvBalanceNum by lazy(TvBalanceNumView(this))
    private val llBalanceAddTip by lazy(LlBalanceAddTipView(this))
    private val tvBalanceAdd by lazy(TvBalanceAddView(this))
    private val llTicketNum by lazy(LlTicketNumView(this))
    private val ivTicketNum by lazy(IvTicketNumView(this))
    private val tvTicketNum by lazy(TvTicketNumView(this))
    private val doubleItRedEnvelopeView by lazy(DoubleItLargePayoutsModelLookup(this))
    private val radarRedPacketsView by lazy(DoubleItLargeRebateModelLookup(this))

    val dramaOverDramaDialog by lazy(DramaOverDramaDialogLookup(this))
    private val loadingV2Dialog by lazy(LoadingV2DialogFactory(this))
    private val unlockDramaDialog by lazy(UnlockDramaDialogFactory(this))
    private val successMovieTicketDramaDialog by lazy(SuccessMovieTicketDramaDialogFactory(this))
    private val loadingV2DialogHandler by lazy(LoadingV2DialogHandler)
    val loadingV2DialogNoADHandler by lazy(LoadingV2DialogNoADHandler)
    private val videoStatusChangeHandler by lazy(VideoStatusChangeHandler)
    private val appStatusWatcher = AppStatusWatcher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the routed fields are set before the base onCreate builds the
        // screen.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Receives onPlayOffset and onPlayData; onDestroy undoes both this and the app-status
        // listener.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(appStatusWatcher)
    }

    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    override fun layoutResID(): Int = R.layout.gz_drama_play_activity

    override fun titleBarOptions(): TitleBarOptions? = null

    override fun initView() {
        selectEpisode.setOnClickListener {
            // The picker does nothing until the drama detail has arrived and set dramaItem.
            if (::dramaItem.isInitialized) {
                PauseScanRedPackedCallback(searchKeywords)
                SelectEpisodeDialog.create(
                    this, dramaItem, RequestDramaDetailResultCallback(this, dramaItem),
                    RequestDetailLoadCallback(this, dramaItem), RequestDetailErrorCallback(this, dramaItem)
                )
            }
        }
        dramaId?.let { presenter.loadDramaDetail(it) }
    }

    override fun requestDramaDetailResult(item: DramaProgress) {
        // Set first, because the picker and the unlock calls read dramaItem.
        dramaItem = item
        dramaTitle.text = item.drama.title
        dramaStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode.text = "${item.drama.current}"
        dramaEpisodeDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.drama.total
        selectEpisode.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.drama.total
        DramaEventTracker.trackEnter(item, moduleName, moduleOrder)
        presenter.showDramaWidget(this, item)
        presenter.observeRedpackData()
    }

    /**
     * Until this arrives, pauseVideo, resume and the episode jump in unlock do nothing.
     */
    override fun requestDramaDetailResultDpWidget(item: DPWidgetPlayer) {
        gzDPWidget = item
    }

    override fun requestDramaDetailOnIGZDPDramaListener(dramaProgress: DramaProgress): DramaListener =
        PlaybackCallback(this, dramaProgress)

    /**
     * Every callback is set before bindRedEnvelope, so the view has them all while binding.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        doubleItRedEnvelopeView.showCallback = ProgressRedpackTapTrack(this)
        doubleItRedEnvelopeView.closeCallback = ProgressRedpackCloseTrack(this)
        doubleItRedEnvelopeView.giveUpCallback = ProgressRedpackGiveUpTrack(this)
        doubleItRedEnvelopeView.watchVideoCallback = ProgressRedpackWatchVideoTrack(this)
        doubleItRedEnvelopeView.beforeShowRunnable = ProgressRedpackBeforeShowTrack(this)
        doubleItRedEnvelopeView.goWatchRunnable = ProgressRedpackGoWatchTrack(this)
        doubleItRedEnvelopeView.closeWatchRunnable = ProgressRedpackDetailTrack(this)
        doubleItRedEnvelopeView.successRunnable = ObserveRedpackDataAction(this)
        doubleItRedEnvelopeView.balanceTextCallback = RedpackCodeTrackCallback(this)
        doubleItRedEnvelopeView.watchVideoStarter = ProgressRedpackStartCallback(this, progressRedpackBean)
        doubleItRedEnvelopeView.bindRedEnvelope(progressRedpackBean)
    }

    /**
     * As with the progress packet, the callbacks are set before the data is bound.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        radarRedPacketsView.balanceNumCallback = RadarRedpackControllerTextProvider(this)
        radarRedPacketsView.finishCallback = RadarRedpackFinishCallback(this)
        radarRedPacketsView.clickFanliCallback = RadarRedpackAdLoader(this)
        radarRedPacketsView.startWatchCallback = RadarRedpackPlayStarter(this, radarRedpackBean)
        radarRedPacketsView.onGoBigCallback = RadarRedpackGoBigTracker(this)
        radarRedPacketsView.onCloseBigCallback = RadarRedpackCloseBigTracker(this)
        radarRedPacketsView.onFinishCallback = RadarRedpackDetailTracker(this)
        radarRedPacketsView.onDoubleItCallback = RadarRedpackDoubleItTracker(this)
        radarRedPacketsView.onFanliCallback = RadarRedpackFanliTracker(this)
        radarRedPacketsView.onWatchCallback = RadarRedpackWatchTracker(this)
        radarRedPacketsView.onShowCallback = RadarRedpackShowTracker(this)
        radarRedPacketsView.onHideCallback = RadarRedpackHideTracker(this)
        radarRedPacketsView.onResultCallback = RadarRedpackResultTracker(this)
        radarRedPacketsView.onValidCacheCallback = RadarRedpackValidCacheTracker(this)
        radarRedPacketsView.onAddBalanceCallback = RadarRedpackSearchTracker(this)
        radarRedPacketsView.onGoCallback = RadarRedpackGoTracker(this)
        radarRedPacketsView.onCloseCallback = RadarRedpackCloseTracker(this)
        radarRedPacketsView.onStringCallback = RadarRedpackTapAndDetailTracker(this)
        radarRedPacketsView.bindRedPacketData(radarRedpackBean)
    }

    override fun addMovieTicketError(msg: String, current: Int) {
        // The message shows as a toast under the loading dialog, which hides after one second.
        showLoadingAutoHide(msg)
    }

    override fun addMovieTicketSuccess(userFlowerBean: MovieTicketBalance, done: Int, episode: EpisodeItem) {
        // The episode is unlocked and the player moved to it before the success dialog opens.
        hideLoading()
        unlock(episode)
        successMovieTicketDramaDialog.movieTicketBalanceBean = userFlowerBean
        successMovieTicketDramaDialog.goRunnable =
            MovieTicketSuccessGoTrackCallback(this, MovieTicketDialogSuccessCallback(this, userFlowerBean, episode))
        successMovieTicketDramaDialog.closeRunnable =
            MovieTicketSuccessCloseTrackCallback(this, MovieTicketDialogSuccessCallback(this, userFlowerBean, episode))
        // PlayOffset(0) pauses the video while the dialog is up.
        EventBus.getDefault().post(PlayOffset(0))
        successMovieTicketDramaDialog.show()
    }

    override fun addMovieTicketByOverSuccess(userFlowerBean: MovieTicketBalance, done: Int) {
        // Marked before the dialog reads the balance.
        userFlowerBean.isOver = true
        successMovieTicketDramaDialog.movieTicketBalanceBean = userFlowerBean
        successMovieTicketDramaDialog.goRunnable = OverSuccessFinishCallback(this, userFlowerBean)
        successMovieTicketDramaDialog.closeRunnable = OverSuccessRefreshCallback(this, userFlowerBean)
        successMovieTicketDramaDialog.show()
    }

    override fun canUserMovieTicket(episode: EpisodeItem, userFlower: MovieTicketBalance?) {
        hideLoading()
        // The ticket count is shown even when the episode turns out not to be locked.
        userFlower?.let { tvTicketNum.text = "${it.ticketCount}" }
        // An episode that is already open needs no ticket, and loading is already hidden.
        if (!episode.locked) {
            return
        }
        flUseMovieTicket.visibility = View.VISIBLE
        // Starts one panel height down and slides up over 300 ms; before layout the height is 0,
        // so the panel appears without sliding.
        flUseMovieTicket.translationY = flUseMovieTicket.height.toFloat()
        flUseMovieTicket.animate().translationY(0f).setDuration(300)
            .setListener(MovieTicketAnimListener(this)).start()
        // Loading stays up until the unlock request answers.
        showLoading("")
        presenter.requestMovieTicketUnlock(dramaItem.drama.dramaId, episode.index, episode)
    }

    override fun canNotUserMovieTicket(episode: EpisodeItem) {
        hideLoading()
        // The video pauses while the dialog is up; closing it posts PlayOffset(1) to resume.
        EventBus.getDefault().post(PlayOffset(0))
        unlockDramaDialog.openRunnable = Runnable {
            // Cancels any pending auto-hide so it can't close the loading of the purchase.
            showLoadingWithAni()
            presenter.requestMovieTicketPurchase(
                dramaItem.drama.dramaId, episode.index, episode, MovieTicketLoadingCallback(this)
            )
        }
        unlockDramaDialog.closeRunnable = Runnable { EventBus.getDefault().post(PlayOffset(1)) }
        unlockDramaDialog.show()
    }

    override val activity: Activity
        get() = this

    /** Looks whether a ticket can unlock the episode, else offers the ad that unlocks it. */
    fun checkUseMovieTicket(episode: EpisodeItem) {
        showLoading("")
        presenter.checkMovieTicketEligibility(episode, null)
    }

    private fun unlock(episode: EpisodeItem) {
        episode.locked = false
        // Kept even if the episode was unlocked before.
        hasUnLockList.add(episode)
        // The waiting callback runs once, then is cleared so a later unlock can't call it again.
        showAdIfNeededCallback?.onUnlock()
        showAdIfNeededCallback = null
        // Jumps only when the player is on another episode, so the episode already playing is not
        // set again.
        if (gzDPWidget?.getCurrentEpisode() != episode.index) {
            gzDPWidget?.setCurrentIndex(episode.index)
        }
    }

    fun showLoading(tip: String) {
        loadingV2Dialog.show()
        // An empty tip shows only the dialog.
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show()
        }
    }

    fun showLoadingWithAni() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.show()
    }

    fun showLoadingAutoHide(tip: String) {
        showLoading(tip)
        // Each call restarts the one-second timer, dropping any hide still pending.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogHandler.postDelayed({ hideLoading() }, 1000)
    }

    fun hideLoading() {
        // Safe to call when nothing is showing.
        if (loadingV2Dialog.isShowing) {
            loadingV2Dialog.dismiss()
        }
    }

    /** The ticket and the red packet of the success dialog fly to the ticket and balance counters, which then count up. */
    fun showSuccessMovieTicketAni(ticketBounds: IntArray?, redPocketBounds: IntArray?, balance: MovieTicketBalance) {
        llTicketNum.visibility = View.VISIBLE
        // Counts from the ticket number on screen to awardTicket.
        flyTo(ticketBounds, ivTicketNum, R.drawable.drama_success_movie_ticket_drama_dialog_title,
            TextAnimatorListener(tvTicketNum.text.toString(), "${balance.awardTicket}", tvTicketNum, ""))
        // Without a reward only the ticket flies; the balance counter and its "+reward" tip stay
        // as they were.
        val reward = balance.balanceReward ?: return
        llBalanceNum.visibility = View.VISIBLE
        tvBalanceAdd.text = "+$reward"
        llBalanceAddTip.visibility = View.VISIBLE
        flyTo(redPocketBounds, ivBalanceNum, R.drawable.hh_drama_detail_red_pocket,
            TextAnimatorListener(tvBalanceNum.text.toString(), reward, tvBalanceNum, ""))
    }

    private fun flyTo(from: IntArray?, target: View, image: Int, onEnd: TextAnimatorListener) {
        // Window coordinates are used as translations, so they only line up if flDramaPlayAni sits
        // at the window's top-left corner.
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        // With no start bounds the image starts on the target and doesn't move.
        val start = from ?: to
        val flying = ImageView(this).apply { setImageResource(image) }
        flDramaPlayAni.addView(flying, FrameLayout.LayoutParams(target.width, target.height))
        flying.translationX = start[0].toFloat()
        flying.translationY = start[1].toFloat()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flying, View.TRANSLATION_X, start[0].toFloat(), to[0].toFloat()),
                ObjectAnimator.ofFloat(flying, View.TRANSLATION_Y, start[1].toFloat(), to[1].toFloat())
            )
            duration = 500
            addListener(onEnd)
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Each flight removes its own image, so repeated animations don't pile up in
                    // the layer.
                    flDramaPlayAni.removeView(flying)
                }
            })
            start()
        }
    }

    fun resumeScanRedPacked() {
        ResumeScanRedPackedCallback(searchKeywords)
    }

    fun pauseVideo() {
        gzDPWidget?.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayOffset(event: PlayOffset) {
        // Only the latest offset counts: one still pending is dropped before the new one is
        // posted.
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        videoStatusChangeHandler.post {
            // 0 pauses; any other value resumes.
            if (event.offset == 0) {
                // Set before the call, so the flag is already true when the player reacts.
                passivePause = true
                pauseVideo()
            } else {
                passiveResume = true
                gzDPWidget?.resume()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayData(event: PlayData) {
        // Events without a message show nothing.
        event.msg?.let { showLoadingAutoHide(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(appStatusWatcher)
        KeywordAdDestroyer(searchKeywords)
        // Cleared so no delayed hide or player call runs after the screen is gone.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        // Also cancels the episode-finish timer armed by FinishTimerStarter.
        viewDramaFinishRunnable?.let { unnamed.TaskScheduler.removeFromMainThread(it) }
        doubleItRedEnvelopeView.release()
        radarRedPacketsView.release()
    }

    companion object {
        @JvmStatic
        fun launch(dramaId: String, moduleName: String?, moduleOrder: Int, searchKeywords: String?, context: Context) {
            // moduleName and searchKeywords may be null; the screen reads them as null.
            val intent = Intent(context, DramaPlayActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
            // Starting from a non-Activity context without NEW_TASK makes startActivity throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
