/*
 * Runs a radar-style red packet widget beside drama playback. A ring view (`cirqueView`) counts up
 * earned packets and shows them as "current/total". Taps, together with ad caches from `PlayCache`
 * and host callbacks, decide whether a packet is spent on a normal reward video or a big-packet
 * video. Results play as animations in `aniContainer`: small pockets fly to the balance while the
 * balance figure rolls up, or a big pocket flies to the centre and opens a dialog. Calling
 * `pauseCirque` and `resumeCirque` both moves the ring and posts the paused or running state on
 * EventBus, so the two must stay paired. `release` cancels animations and drops callbacks; after
 * it, a late cache check is ignored.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.ViewBounds
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

import unnamed.DualArgCallback
import unnamed.NoArgCallback
import unnamed.TripleArgCallback
import unnamed.SingleArgCallback
import unnamed.TaskScheduler

/**
 * `FrameLayout` that inflates its own layout, so it can be placed straight in XML or built in
 * code.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 公开的回调（外部可能手动设置）
    var startWatchCallback: DualArgCallback<Int, SingleArgCallback<String, Unit>, Unit>? = null
    /**
     * Runs from `advanceProgress` when a packet is spent while the counter already stands at
     * total.
     */
    var finishCallback: (() -> Unit)? = null
    /**
     * Receives a function expecting an `AdController` or null. Null, or a controller with no ad
     * result, resumes the paused ring instead of starting a video.
     */
    var clickFanliCallback: SingleArgCallback<SingleArgCallback<AdController?, Unit>, Unit>? = null
    /**
     * Receives a `ShowBalanceNumCallback` built from the current bean and this view, each time the
     * ring adds a packet.
     */
    var balanceNumCallback: SingleArgCallback<SingleArgCallback<String?, Unit>, Unit>? = null
    var onAddBalanceCallback: ((String) -> Unit)? = null
    var onGoCallback: ((String) -> Unit)? = null
    var onCloseCallback: ((String) -> Unit)? = null
    var onGoBigCallback: (() -> Unit)? = null
    var onCloseBigCallback: (() -> Unit)? = null
    var onFinishCallback: (() -> Unit)? = null
    var onDoubleItCallback: ((String, String, Boolean) -> Unit)? = null
    var onFanliCallback: ((String, String, Boolean) -> Unit)? = null
    var onWatchCallback: ((String, String, Boolean) -> Unit)? = null
    var onShowCallback: ((String, Boolean) -> Unit)? = null
    var onHideCallback: ((String, Boolean) -> Unit)? = null
    var onResultCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Handed to `PlayCache` on the first bind. `PlayCache` keeps the function value held at that
     * moment, so assigning a new one later does not reach it.
     */
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null
    var onStringCallback: ((String?) -> Unit)? = null

    // —— UI 子视图（lazy 缓存） ——
    private val cirqueView by lazy { findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val radarImageView by lazy { findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view) }
    private val countText by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    internal val llBalanceNumView by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTipView by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    internal val aniContainer by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    internal val ivBalanceNumView by lazy { findViewById<View>(R.id.iv_balance_num) }
    internal val ivRedPocketView by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }
    internal val ivFullTipView by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val tvFullTipView by lazy { findViewById<View>(R.id.tv_full_tip) }
    internal val centerAniView by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }

    // —— Handlers ——
    private val noFullTipHandler by lazy(NoFullTipHandlerProvider)
    private val llBalanceNumHandler by lazy(LlBalanceNumHandlerProvider)

    // —— 维护状态 ——
    private var started = false
    /**
     * Set by `release`. The show-check listener checks it so a cache event arriving after teardown
     * does nothing.
     */
    private var destroyed = false
    /**
     * Views whose `animate()` fades may still be running. The set keeps one entry however often a
     * view is added, and `release` cancels and clears them all.
     */
    private val rewardViews = LinkedHashSet<View>()
    /**
     * Kept within 0..`totalCount`: clamped on bind, raised by each ring tick below total, lowered
     * by one in `advanceProgress`.
     */
    private var currentCount = 0
    internal var totalCount = 0
    private var redPacketInfo: RadarRedpackBean? = null

    // —— 动画相关 ——
    internal var rewardAnimSet: AnimatorSet? = null
    private var rewardTextAnimSet: AnimatorSet? = null
    private var bigRedPocketView: ImageView? = null
    private var lottieView: LottieAnimationView? = null
    private var lightView: ImageView? = null
    private var rotateAnimSet: AnimatorSet? = null
    internal var lightAnimSet: AnimatorSet? = null
    /**
     * Starting downward offset of the "+reward" tip, which animates back to 0.
     */
    private val flyDistance = DimenUtils.getDimension(R.dimen.gz_dp_64)
    /**
     * Width and height of the square, centred light image behind the big pocket.
     */
    private val redPocketSize = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_638)

    // —— 懒加载对话框 ——
    internal val doubleItDialogLazy by lazy(DoubleItDialogProvider(context))
    internal val bigDialogLazy by lazy(RadarBigDialogProvider(context))
    internal val fanliSuccessDialogLazy by lazy(FanliSuccessDialogProvider(context))

    /**
     * The view starts INVISIBLE and appears on a bind with status 0 or on `showRedPocketEntrance`.
     * The full tip and the radar image both lead into `openFanliView`.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE

        ivFullTipView.setOnClickListener {
            openFanliView()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        radarImageView.setOnClickListener {
            openFanliView()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Stores the bean even when it will not be shown, because `updateBalanceNum` and
     * `startWatchBigVideo` read it later. Null data, a status other than 0 or a null `info` leaves
     * the view as it was.
     */
    fun bindRedPacketData(data: RadarRedpackBean?) {
        redPacketInfo = data
        if (data?.status != 0) return
        val realData = data.info ?: return

        visibility = View.VISIBLE
        totalCount = realData.total
        // Clamping example: current -3 with total 5 becomes 0 ("0/5"), and current 7 with total 5
        // becomes 5 ("5/5").
        currentCount = realData.current.takeIf { it >= 0 } ?: 0
        if (currentCount > totalCount) currentCount = totalCount
        countText.text = "$currentCount/$totalCount"
        countText.visibility = View.VISIBLE

        // Full state: the tip shows at full opacity and the counter text is hidden.
        if (currentCount >= totalCount) {
            ivFullTipView.alpha = 1f
            tvFullTipView.alpha = 1f
            ivFullTipView.visibility = View.VISIBLE
            tvFullTipView.visibility = View.VISIBLE
            countText.visibility = View.INVISIBLE
        } else {
            ivFullTipView.alpha = 0f
            tvFullTipView.alpha = 0f
            ivFullTipView.visibility = View.INVISIBLE
            tvFullTipView.visibility = View.INVISIBLE
            // The view goes fully opaque, then dims to 0.6 once 15 seconds have passed.
            alpha = 1f
            TaskScheduler.runDelayed({ alpha = 0.6f }, 15000L)
        }

        // The ring is given the duration and `totalCount - currentCount - 1`; 2 of 5 gives 2. Each
        // tick raises the count while below total. Reaching total fades the full tip in over 300
        // ms, hides the counter and brightens the view for 15 seconds.
        cirqueView.start(realData.duration, totalCount - currentCount - 1) {
            if (currentCount < totalCount) {
                currentCount++
                updateBalanceNum(realData)
                countText.visibility = View.VISIBLE
                if (currentCount == totalCount) {
                    alpha = 1f
                    TaskScheduler.runDelayed({ alpha = 0.6f }, 15000L)
                    countText.visibility = View.INVISIBLE
                    ivFullTipView.alpha = 0f
                    tvFullTipView.alpha = 0f
                    ivFullTipView.visibility = View.VISIBLE
                    tvFullTipView.visibility = View.VISIBLE
                    // Registered so `release` can cancel the 300 ms fade if it is still running.
                    rewardViews.add(ivFullTipView)
                    ivFullTipView.animate().setDuration(300L).alpha(1f).start()
                    tvFullTipView.animate().setDuration(300L).alpha(1f).start()
                }
            }
        }

        // The listeners below are set once. Later binds only restart the ring with fresh numbers.
        if (!started) {
            // The pocket icon shows whether any ad cache is held: the small pocket when the set is
            // empty, the big pocket otherwise.
            PlayCache.instance.cacheSetListener = { caches ->
                if (caches.isEmpty()) {
                    ivRedPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    ivRedPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }
            PlayCache.instance.validCacheListener = onValidCacheCallback
            // A cache check pauses the ring and converts the cache's ecpm through
            // `DecimalUtils.divideString` into a discount amount. When formatting completes it
            // starts the big video, handing on the listener's own callback.
            PlayCache.instance.showCheckListener = setShowCheckListener@{ withAnimation, cache, callback ->
                if (destroyed) return@setShowCheckListener
                LogUtils.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                pauseCirque()
                DramaDataCenter.instance.formatDiscountAmount(
                    DecimalUtils.divideString(
                        cache.ecpm.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).toString()
                ) { _ ->
                    startWatchBigVideo(cache, withAnimation) { callback() }
                }
            }
            // Cache monitoring begins 1 second after the first bind.
            TaskScheduler.runDelayed({ PlayCache.instance.startMonitoring() }, 1000L)
            started = true
        }
    }

    /**
     * A cached ad takes priority: if `consumeCache` succeeds, the view brightens and the caches
     * refresh, and the counter path is skipped. Otherwise at least one earned packet is needed. An
     * ad ecpm of 2500 becomes 2.5 before formatting and then `startWatchVideo`.
     */
    private fun openFanliView() {
        if (PlayCache.instance.consumeCache()) {
            alpha = 1f
            PlayCache.instance.updateCaches(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1f
            clickFanliCallback?.invoke { adController ->
                if (adController != null && adController.adResult.value != null) {
                    val d = DecimalUtils.divideDouble(adController.adResult.ecpm, 1000.0)
                    DramaDataCenter.instance.formatDiscountAmount(d.toString()) { _ ->
                        startWatchVideo()
                    }
                } else {
                    resumeCirque()
                }
            }
        }
    }

    /**
     * Posts 0 on EventBus so subscribers can follow the ring's paused state.
     */
    internal fun pauseCirque() {
        cirqueView.pause()
        EventBus.getDefault().post(PlayOffset(0))
    }

    /**
     * Posts 1 to pair with the 0 from `pauseCirque`.
     */
    internal fun resumeCirque() {
        cirqueView.resume()
        EventBus.getDefault().post(PlayOffset(1))
    }

    /**
     * Flies the big pocket with its intro animation. At the centre, the big dialog gets a decoded
     * balance, go/close actions and the pocket's bounds. Either action clears the animation layer
     * and runs `StartResetImageCallback`.
     */
    fun showRedPocketEntrance() {
        visibility = View.VISIBLE
        flyRedPocketToCenter(
            withAnimation = true,
            animatedCallback = { pocketPosition, closeCallback, goCallback ->
                bigDialogLazy.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bigDialogLazy.goRunnable = { goCallback() }
                bigDialogLazy.closeRunnable = { closeCallback() }
                bigDialogLazy.xy(pocketPosition)
                bigDialogLazy.show()
            },
            endCallback = StartResetImageCallback(this)
        )
    }

    /** The red packet entrance goes (the entrance [showRedPocketEntrance] shows). */
    fun hideRedPocketEntrance() {
        visibility = View.INVISIBLE
    }

    /**
     * Plays three parts at once. The balance row fades in over 150 ms, holds and fades out from
     * 1150 ms. After 400 ms the "+reward" tip fades in, rises `flyDistance` over 1000 ms and fades
     * out. When both bounds are known, three pockets fly in and the balance rolls up from 500 ms.
     */
    internal fun playRewardAnimation(balanceNum: String, rewardNum: String, sourceBounds: IntArray?, modulus: Float) {
        balanceNumText.text = balanceNum
        balanceAddText.text = "+$rewardNum"
        rewardViews.add(llBalanceNumView)
        // Any running text and tip sets are cancelled first, so a second reward restarts them
        // instead of competing for the same alpha.
        rewardTextAnimSet?.cancel()
        llBalanceNumView.alpha = 0f
        llBalanceNumView.visibility = View.VISIBLE
        val textAnim1 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addUpdateListener { llBalanceNumView.alpha = it.animatedValue as Float }
        }
        // Played together with the fade-in, so the 1150 ms delay gives 150 ms of fade-in, then a
        // 1000 ms hold.
        val textAnim2 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150L
            duration = 150L
            addUpdateListener { llBalanceNumView.alpha = it.animatedValue as Float }
        }
        rewardTextAnimSet = AnimatorSet().apply {
            playTogether(textAnim1, textAnim2)
            start()
        }

        rewardAnimSet?.cancel()
        llBalanceAddTipView.alpha = 0f
        llBalanceAddTipView.visibility = View.VISIBLE
        llBalanceAddTipView.translationY = flyDistance
        rewardAnimSet = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator(); duration = 100L
                    addUpdateListener { llBalanceAddTipView.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(flyDistance, 0f).apply {
                    interpolator = LinearInterpolator(); duration = 1000L
                    addUpdateListener { llBalanceAddTipView.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator(); duration = 100L
                    addUpdateListener { llBalanceAddTipView.alpha = it.animatedValue as Float }
                }
            )
            startDelay = 400L
            start()
        }

        // Bounds are used as x, y, width and height; indices 2 and 3 size the flying pockets'
        // `LayoutParams`.
        val destRect = ViewBounds.getViewBounds(ivBalanceNumView)

        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clears pockets left from an earlier reward before adding new ones.
        aniContainer.removeAllViews()
        if (sourceBounds != null && destRect != null) {
            // Staggered by 0, 100 and 200 ms, so the three pockets arrive one after another.
            spawnFlyingPocket(sourceBounds, destRect, modulus, 0)
            spawnFlyingPocket(sourceBounds, destRect, modulus, 100)
            spawnFlyingPocket(sourceBounds, destRect, modulus, 200)
            AnimatorSet().apply {
                val scaleAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    // With `repeatCount` 1, the 100 ms pulse plays twice, filling the same 200 ms
                    // as the counter roll.
                    interpolator = LinearInterpolator(); repeatCount = 1; duration = 100L
                    addUpdateListener { ivBalanceNumView.scaleX = it.animatedValue as Float; ivBalanceNumView.scaleY = it.animatedValue as Float }
                }
                val addAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator(); duration = 200L
                    addListener(object : AnimatorListenerAdapter() {
                        // On end, the text is set to the exact sum, because the per-frame text may
                        // have been trimmed or padded.
                        override fun onAnimationEnd(animation: Animator) {
                            balanceNumText.text = DecimalUtils.addFormatted(balanceNum, rewardNum)
                        }
                    })
                    // Each frame adds reward times the animated fraction to the balance, keeping
                    // the text as long as `balanceNum`. A shorter result is padded with zeros
                    // ("10.3" against "10.00" gives "10.30"). A longer one is cut to length.
                    addUpdateListener {
                        val multiply = DecimalUtils.multiplyBigDecimal(rewardNum, it.animatedValue.toString()).toString()
                        val ret = DecimalUtils.addFormatted(balanceNum, multiply)
                        val sub = balanceNum.length - ret.length
                        balanceNumText.text = if (sub > 0) {
                            StringBuilder(ret).apply {
                                for (i in 0 until sub) append("0")
                            }.toString()
                        } else {
                            ret.substring(0, balanceNum.length)
                        }
                    }
                }
                playTogether(scaleAnim, addAnim)
                startDelay = 500L
                start()
            }
        }
    }

    /**
     * Each pocket is sized like the source and moved from the source's corner to a spot centred on
     * the destination. Example: source width 100, destination x 300 and width 40 gives `endX` 270,
     * so both centres sit at 320. It shrinks to nothing over 500 ms.
     */
    private fun spawnFlyingPocket(
        startRect: IntArray, destRect: IntArray, modulus: Float, delay: Long
    ) {
        val pocket = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        aniContainer.addView(pocket, FrameLayout.LayoutParams(startRect[2], startRect[3]))
        val startX = startRect[0].toFloat(); val endX = (destRect[0] - (startRect[2] - destRect[2]) / 2.0f)
        val startY = startRect[1].toFloat(); val endY = (destRect[1] - (startRect[3] - destRect[3]) / 2.0f)
        AnimatorSet().apply {
            pocket.translationY = startY
            pocket.translationX = startX
            val y = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator(); duration = 500L
                addUpdateListener { pocket.translationY = it.animatedValue as Float }
            }
            val x = ValueAnimator.ofFloat(startX, endX).apply {
                // Only x uses `OvershootInterpolator(modulus)`, so the pocket swings past `endX`
                // before settling while y moves straight. A modulus of 1.0f comes from
                // `onDoubleItSuccess`.
                interpolator = OvershootInterpolator(modulus); duration = 500L
                addUpdateListener { pocket.translationX = it.animatedValue as Float }
            }
            val scale = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator(); duration = 500L
                addUpdateListener { pocket.scaleX = it.animatedValue as Float; pocket.scaleY = it.animatedValue as Float }
            }
            playTogether(y, x, scale)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) { super.onAnimationEnd(animation) }
            })
            startDelay = delay
            start()
        }
    }

    /**
     * Asks the host for the balance through `ShowBalanceNumCallback` and redraws "current/total".
     * With no stored bean, nothing happens.
     */
    private fun updateBalanceNum(realData: RadarRedpackBean.RedPackInfo) {
        val data = redPacketInfo ?: return
        balanceNumCallback?.invoke(ShowBalanceNumCallback(data, this))
        countText.text = "$currentCount/$totalCount"
    }

    /**
     * Resets the icon, then measures the pocket and the centre target. If either bound is missing,
     * no animation runs and neither callback fires. With animation the pocket pops in and wobbles
     * twice before a 500 ms accelerating flight. The flight's end starts Lottie and the light,
     * then calls `animatedCallback`.
     */
    internal fun flyRedPocketToCenter(
        withAnimation: Boolean,
        animatedCallback: TripleArgCallback<IntArray, NoArgCallback<Unit>, NoArgCallback<Unit>, Unit>,
        endCallback: () -> Unit
    ) {
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        rotateAnimSet?.cancel()
        lightAnimSet?.cancel()
        ivRedPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val start = ViewBounds.getViewBounds(ivRedPocketView)
        val dest = ViewBounds.getViewBounds(centerAniView)
        if (start != null && dest != null) {
            val startX = start[0].toFloat()
            val endX = (dest[0] - (start[2] - dest[2]) / 2.0f)
            val startY = start[1].toFloat()
            val endY = (dest[1] - (start[3] - dest[3]) / 2.0f)
            // Views from an earlier flight are removed, and their removal errors swallowed, so
            // repeated calls do not stack pockets, lights or Lottie views.
            try { bigRedPocketView?.let { aniContainer.removeView(it) } } catch (_: Exception) {}
            try { lottieView?.let { aniContainer.removeView(it) } } catch (_: Exception) {}
            try { lightView?.let { aniContainer.removeView(it) } } catch (_: Exception) {}
            lightAnimSet?.cancel()
            val redPocketView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            }
            aniContainer.addView(redPocketView, FrameLayout.LayoutParams(start[2], start[3]))
            redPocketView.translationX = startX
            redPocketView.translationY = startY
            // All movement goes into one set stored in `rotateAnimSet`, which the next flight and
            // `release` cancel.
            val list = mutableListOf<Animator>()
            var startDelay = 0L
            if (withAnimation) {
                redPocketView.scaleX = 0f
                redPocketView.scaleY = 0f
                list.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator(); duration = 700L
                    addUpdateListener { bigRedPocketView?.scaleX = it.animatedValue as Float; bigRedPocketView?.scaleY = it.animatedValue as Float }
                })
                list.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    // The second pop-and-wobble starts at 850 ms, after the first 700 ms pass plus
                    // a 150 ms pause.
                    interpolator = LinearInterpolator(); duration = 700L; this.startDelay = 850L
                    addUpdateListener { bigRedPocketView?.scaleX = it.animatedValue as Float; bigRedPocketView?.scaleY = it.animatedValue as Float }
                })
                list.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator(); duration = 700L
                    addUpdateListener { bigRedPocketView?.rotation = it.animatedValue as Float }
                })
                list.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator(); duration = 700L; this.startDelay = 850L
                    addUpdateListener { bigRedPocketView?.rotation = it.animatedValue as Float }
                })
                // The flight waits 1700 ms: the second pass ends at 850 + 700 = 1550 ms, followed
                // by another 150 ms gap. Without animation the delay stays 0.
                startDelay = 1700L
            }
            list.add(ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = AccelerateInterpolator(); duration = 500L; this.startDelay = startDelay
                addUpdateListener { bigRedPocketView?.translationX = it.animatedValue as Float }
            })
            list.add(ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = AccelerateInterpolator(); duration = 500L; this.startDelay = startDelay
                addUpdateListener { bigRedPocketView?.translationY = it.animatedValue as Float }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The y-flight ends after x, since both share duration and delay; this
                        // listener hides the flown pocket and shows the Lottie view at the centre.
                        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        bigRedPocketView?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.playAnimation()
                        lightAnimSet?.cancel()
                        lightAnimSet = AnimatorSet().apply {
                            playTogether(
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    interpolator = LinearInterpolator(); duration = 300L
                                    addUpdateListener { lightView?.scaleX = it.animatedValue as Float; lightView?.scaleY = it.animatedValue as Float }
                                    addListener(object : AnimatorListenerAdapter() {
                                        // Runs once the light has scaled to full size. Both
                                        // supplied actions clear the container and run
                                        // `endCallback`, so go and close leave the same empty
                                        // layer.
                                        override fun onAnimationEnd(animation: Animator) {
                                            animatedCallback(dest, {
                                                aniContainer.removeAllViews()
                                                endCallback()
                                            }, {
                                                aniContainer.removeAllViews()
                                                endCallback()
                                            })
                                        }
                                    })
                                },
                                ValueAnimator.ofFloat(0f, 360f).apply {
                                    // One full turn every 10 seconds, repeating until
                                    // `lightAnimSet` is cancelled by the next flight or by
                                    // `release`.
                                    interpolator = LinearInterpolator(); repeatCount = ValueAnimator.INFINITE; duration = 10000L
                                    addUpdateListener { lightView?.rotation = it.animatedValue as Float }
                                }
                            )
                            this.startDelay = 800L
                            start()
                        }
                    }
                })
            })
            rotateAnimSet = AnimatorSet().apply { playTogether(list); start() }
            bigRedPocketView = redPocketView

            // Starts at scale 0, so it stays invisible until the light set scales it up after the
            // flight.
            val imageView = ImageView(context).apply {
                scaleX = 0f
                scaleY = 0f
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            }
            aniContainer.addView(imageView, FrameLayout.LayoutParams(redPocketSize, redPocketSize).apply {
                gravity = Gravity.CENTER
            })
            lightView = imageView
            // Added after the light so it draws on top. It stays hidden until the flight ends.
            lottieView = LottieAnimationView(context).apply {
                aniContainer.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Needs a stored bean for its ad position. The top activity, the cache and the current count
     * go to `PlayCache`, with the outcome routed through `BigVideoWatchCallback`.
     */
    internal fun startWatchBigVideo(cache: ValidCache, withAnimation: Boolean, callback: NoArgCallback<Unit>) {
        val realData = redPacketInfo ?: return
        PlayCache.instance.startWatchBigVideo(
            ActivityUtils.getTopActivity(),
            cache,
            realData.adPosition,
            currentCount,
            BigVideoWatchCallback(callback, this, cache, withAnimation)
        )
    }

    /**
     * A null result resumes the ring. A result becomes the award shown in the success dialog,
     * whose close and go actions get that award; the ring is paused while the dialog is up.
     */
    private fun startWatchVideo() {
        startWatchCallback?.invoke(currentCount) {
            if (it == null) {
                resumeCirque()
                return@invoke
            }
            fanliSuccessDialogLazy.awardNumber = it
            fanliSuccessDialogLazy.closeRunnable = WatchVideoCloseCallback(this, it)
            fanliSuccessDialogLazy.goRunnable = WatchVideoGoCallback(this, it)
            onGoBigCallback?.invoke()
            pauseCirque()
            fanliSuccessDialogLazy.show()
        }
    }

    /**
     * The balance before the reward is rebuilt for the animation. A `showBalance` of 12.50 with
     * `addBalance` 0.50 starts the roll at 12.00 and ends at 12.50. One packet is then spent and
     * the caches refresh.
     */
    internal fun onDoubleItSuccess(pocketPosition: IntArray?, addBalance: String) {
        resumeCirque()
        DramaDataCenter.instance.loadRechargeInfo {
            val formatted = DecimalUtils.formatParsed(DecimalUtils.subtractBigDecimal(it.showBalance, addBalance).toString())
            playRewardAnimation(formatted, addBalance, pocketPosition, 1.0f)
        }
        advanceProgress()
        PlayCache.instance.updateCaches()
    }

    /**
     * A full counter hands off to `finishCallback` without spending a packet or resuming the ring.
     * Otherwise one packet is spent (3/5 becomes 2/5, never below 0) and the ring resumes.
     */
    internal fun advanceProgress() {
        if (currentCount == totalCount) { finishCallback?.invoke() } else {
            if (currentCount > 0) { currentCount--; countText.text = "$currentCount/$totalCount" }
            cirqueView.resume()
        }
    }

    /**
     * Marks the view destroyed first, so cache checks arriving during teardown are dropped. It
     * then cancels every animation it tracks, empties the animation layer, stops the ring and
     * cache monitoring, and clears queued handler work. Finally it drops host callbacks so they no
     * longer run.
     */
    fun release() {
        destroyed = true
        for (v in rewardViews) { v.animate()?.cancel() }
        rewardViews.clear()
        rewardTextAnimSet?.cancel()
        rewardAnimSet?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        PlayCache.instance.stopMonitoring()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        startWatchCallback = null; finishCallback = null; clickFanliCallback = null; balanceNumCallback = null
        onAddBalanceCallback = null; onGoCallback = null; onCloseCallback = null
        onGoBigCallback = null; onCloseBigCallback = null; onFinishCallback = null
        rotateAnimSet?.cancel(); lightAnimSet?.cancel()
    }
}
