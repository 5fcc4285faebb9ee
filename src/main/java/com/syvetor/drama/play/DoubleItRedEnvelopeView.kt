/*
 * A progress red-envelope widget whose ring fills step by step and then unlocks a doubling dialog.
 * bindRedEnvelope loads a ProgressRedpackBean, drives the ring, reports each step through
 * requestAddBalance and plays a balance count-up. Once current equals total, clicks open the
 * double-it dialog; before that, they fade in a not-full hint. The give-up and watch-video success
 * paths both finish in playDoubleItAnimation. currentCount, totalCount and redEnvelope are shared
 * by all paths, so bindRedEnvelope must run first, and release cancels everything and drops all
 * callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.ViewBounds
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

import unnamed.TaskScheduler

/**
 * FrameLayout that inflates its own layout and stays INVISIBLE until bindRedEnvelope or showCirque
 * makes it visible.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Each callback below receives the currently bound bean, which may be null if bindRedEnvelope
     * was given null.
     */
    var showCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var closeCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var giveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var watchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var beforeShowRunnable: (() -> Unit)? = null
    var goWatchRunnable: (() -> Unit)? = null
    var closeWatchRunnable: (() -> Unit)? = null
    var successRunnable: (() -> Unit)? = null
    /**
     * Gets the balance string returned by requestAddBalance, for both progress steps and the
     * give-up path; it may be null.
     */
    var balanceTextCallback: ((String?) -> Unit)? = null
    /**
     * Progress counters copied from the bean; handleClick treats equality of the two as the full
     * state.
     */
    private var currentCount = 0
    private var totalCount = 0
    private var redEnvelope: ProgressRedpackBean? = null
    /**
     * Kept so a new playDoubleItAnimation run can cancel the previous one before resetting the
     * same views.
     */
    private var slideAnimator: AnimatorSet? = null
    private var flashAnimator: AnimatorSet? = null
    /**
     * Called with a result handler; startWatchVideo shows the success dialog only when that
     * handler gets a non-null balance.
     */
    var watchVideoStarter: (((String?) -> Unit) -> Unit)? = null

    private val cirqueView by lazy {
        findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val tvNoFullTip by lazy {
        findViewById<TextView>(R.id.tv_no_full_tip)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val llBalanceNum by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val flAni by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }
    private val ivBalanceNum by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvNoFullTipArrow: View by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<View>(R.id.tv_full_tip) }

    /**
     * Views whose ViewPropertyAnimator release must cancel; entries are added but only cleared in
     * release.
     */
    private val animatingViews = mutableSetOf<View>()


    private val noFullTipHandler by lazy(NoFullTipHandlerProvider)
    private val llBalanceNumHandler by lazy(LlBalanceNumHandlerProvider)
    /**
     * Start offset below the resting spot from which the "+amount" tip slides up to translationY
     * 0.
     */
    private val slideDistance = DimenUtils.getDimension(R.dimen.gz_dp_64)
    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Attaching the inflated layout to this view is what makes the lazy findViewById lookups above
     * resolve.
     */
    init {
        inflate(
            context, R.layout.gz_drama_view_doubleit_red_envelope, this
        )
        visibility = INVISIBLE
        ivFullTip.setOnClickListener {
            handleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        cirqueView.setOnClickListener {
            handleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Chooses between the dialog and the hint purely by currentCount == totalCount, so with both
     * at 0 (never bound) the dialog branch is taken.
     */
    private fun handleClick() {
        if (currentCount == totalCount) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
            // Posts PlayOffset(0) when the dialog opens; every close, give-up or success path
            // later posts PlayOffset(1).
            EventBus.getDefault().post(PlayOffset(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(PlayOffset(1))
                closeCallback?.invoke(redEnvelope)
            }
            // Give-up requests a balance change with -1 and 0 for the bound drama, then animates
            // the returned amount from the dialog's red pocket position.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { redPocketPosition ->
                EventBus.getDefault().post(PlayOffset(1))
                giveUpCallback?.invoke(redEnvelope)
                redEnvelope?.let { redEnvelope ->
                    DramaDataCenter.instance.requestAddBalance(
                        redEnvelope.dramaId, -1, 0
                    ) { balance ->
                        balanceTextCallback?.invoke(balance)
                        balance?.let {
                            DramaDataCenter.instance.loadRechargeInfo { info ->
                                val addBalance = it
                                // The displayed start value is the loaded total minus the gain,
                                // e.g. showBalance "10.50" and gain "0.30" give "10.20", which
                                // then counts back up to "10.50".
                                val beforeBalance = DecimalUtils.subtractBigDecimal(
                                    info.showBalance, it
                                ).toString()
                                playDoubleItAnimation(
                                    beforeBalance, addBalance, redPocketPosition, 1f
                                )
                            }
                        }

                        // Runs whenever the request returns, even when balance is null and no
                        // animation plays.
                        successRunnable?.invoke()
                    }

                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redEnvelope)
                startWatchVideo()
            }
            showCallback?.invoke(redEnvelope)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            // Not full: shows the hint at full opacity and restarts its 3 second hide timer.
            alpha = 1f
            // Clears any earlier pending hide so repeated taps extend the hint instead of hiding
            // it early.
            noFullTipHandler.removeCallbacksAndMessages(null)

            // No Full Tip 逻辑
            tvNoFullTip.let { view ->
                animatingViews.add(view)
                // Cancelling first stops a running fade-out from overwriting the new fade-in.
                view.animate().cancel()
                view.alpha = 0f
                view.visibility = VISIBLE
                view.animate().setDuration(300).alpha(1f).start()
            }

            tvNoFullTipArrow.let { view ->
                animatingViews.add(view)
                view.animate().cancel()
                view.alpha = 0f
                view.visibility = VISIBLE
                view.animate().setDuration(300).alpha(1f).start()
            }

            // After 3000 ms both hint views fade to 0 and the whole widget dims to 0.6, the same
            // idle alpha used elsewhere.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
                alpha = 0.6f
            }, 3000L)
        }
    }

    /**
     * Shows the ring with fixed arguments 3 and 1000; only its first callback does anything,
     * revealing the count text.
     */
    fun showCirque() {
        visibility = VISIBLE
        cirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {

        })
    }

    /**
     * Cancels running animations and pending handler work, and removes flying pockets, so nothing
     * touches views after teardown. Nulls every callback except watchVideoStarter.
     */
    fun release() {
        // 立刻取消所有动画
        animatingViews.forEach {
            it.animate()?.cancel()
        }
        animatingViews.clear()

        flashAnimator?.cancel()
        slideAnimator?.cancel()
        flAni.removeAllViews()
        cirqueView.cancelAnimation()

        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        // 清除外部引用
        showCallback = null
        closeCallback = null
        giveUpCallback = null
        watchVideoCallback = null
        beforeShowRunnable = null
        goWatchRunnable = null
        closeWatchRunnable = null
        successRunnable = null
        balanceTextCallback = null
    }

    /**
     * Only reached from the dialog's watch-video action; both buttons of the success dialog end in
     * the same completion with the amount the starter returned.
     */
    private fun startWatchVideo() {
        watchVideoStarter?.invoke { s ->
            s?.let { successBalance ->
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { redPosition ->
                    closeWatchRunnable?.invoke()
                    doubleItSuccessRedEnvelopeViewDone(redPosition, successBalance)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { redPosition ->
                    goWatchRunnable?.invoke()
                    doubleItSuccessRedEnvelopeViewDone(redPosition, successBalance)
                }
                beforeShowRunnable?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Shared end of both success-dialog buttons: resumes play, animates the doubled amount from
     * the pocket position the dialog passes, then fires successRunnable.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(
        redPositon: IntArray?,
        successBalance:String
    ) {
        EventBus.getDefault().post(PlayOffset(1))
        DramaDataCenter.instance.loadRechargeInfo { info ->
            val addBalance = successBalance
            // Same before-balance derivation as the give-up path: showBalance minus the granted
            // amount.
            val beforeBalance = DecimalUtils.subtractBigDecimal(
                info.showBalance, successBalance
            ).toString()
            playDoubleItAnimation(beforeBalance, addBalance, redPositon, 1f)
        }
        successRunnable?.invoke()
    }

    /**
     * The bean is stored even when the early return below skips everything else, so clicks still
     * see it.
     */
    fun bindRedEnvelope(e: ProgressRedpackBean?) {
        redEnvelope = e
        // Proceeds only for status 0 with a non-null progress; otherwise visibility and counters
        // stay unchanged.
        val pro = e?.takeIf { it.status == 0 && it.progress != null }?.progress ?: return


        visibility = VISIBLE
        totalCount = pro.total
        currentCount = pro.current

        // Count text such as "2/5"; refreshBalance rewrites it after each step.
        tvCircle.text = "$currentCount/$totalCount"

        // The hint text embeds the remaining count, e.g. total 5 and current 2 put 3 between the
        // two decoded parts.
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (totalCount - currentCount) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCircle.visibility = View.VISIBLE


        // Hides the full-state views up front so a rebind after completion starts from the
        // not-full look.
        ivFullTip.alpha = 0f
        ivFullTipBg.alpha = 0f
        tvFullTip.alpha = 0f

        ivFullTip.visibility = View.INVISIBLE
        ivFullTipBg.visibility = View.INVISIBLE
        tvFullTip.visibility = View.INVISIBLE

        // Passes the remaining steps minus one, e.g. 5 total and 2 current gives 3. The first
        // lambda adds one to the count on every call, and the second runs the completion.
        cirqueView.startAnimation(pro.startSweep, totalCount - currentCount - 1, {

            currentCount++
            refreshBalance(pro)
            tvCircle.visibility = View.VISIBLE


        }, {
            // Forces the count to total if the steps fell short, so the full state and the final
            // balance report still happen.
            if (currentCount != totalCount) {
                currentCount = totalCount
                refreshBalance(pro)
            }


            alpha = 1f

            // Hands a block to TaskScheduler with 15000 that dims the widget back to 0.6.
            TaskScheduler.schedule({
                alpha = 0.6f
            }, 15000)
            // Switches from count text and hint to the full tip, fading its three parts in
            // together over 300 ms.
            tvCircle.visibility = View.INVISIBLE
            tvNoFullTip.visibility = View.INVISIBLE

            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f

            ivFullTip.visibility = View.VISIBLE
            ivFullTipBg.visibility = View.VISIBLE
            tvFullTip.visibility = View.VISIBLE

            animatingViews.add(ivFullTip)
            ivFullTip.animate().setDuration(300).alpha(1f).start()
            tvFullTip.animate().setDuration(300).alpha(1f).start()
            ivFullTipBg.animate().setDuration(300).alpha(1f).start()
        })

    }

    /**
     * Called after each count change. Before full it animates that step's key amount; at every
     * count, including the last, it reports currentCount to requestAddBalance.
     */
    private fun refreshBalance(pro: ProgressRedpackBean.Progress?) {
        pro?.let { progress ->
            if (currentCount < totalCount) {
                DramaDataCenter.instance.loadRechargeInfo { info ->
                    alpha = 0.6f
                    // Picks the key for the step just reached, e.g. the count moving from 2 to 3
                    // uses keys[2]; formatAmount supplies the string shown as "+amount".
                    DramaDataCenter.instance.formatAmount(
                        progress.keys[currentCount - 1].toString()
                    ) {
                        // Starts from the ring's own red pocket with tension 8, a stronger
                        // overshoot than the dialog paths' 1.
                        playDoubleItAnimation(
                            balance = info.showBalance, addBalance = it,
                            redPocketPosition = ViewBounds.getViewBounds(ivRedPocket), overshootTension = 8f
                        )
                    }
                }
            }
            redEnvelope?.let { e ->
                DramaDataCenter.instance.requestAddBalance(e.dramaId, currentCount, 0) {
                    balanceTextCallback?.invoke(it)
                }
            }
        }
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (totalCount - currentCount) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Plays three parts at once: a balance badge flash, a rising "+amount" tip, and three pockets
     * flying into the badge while the number counts from balance up to balance plus addBalance.
     */
    private fun playDoubleItAnimation(
        balance: String,
        addBalance: String,
        redPocketPosition: IntArray?,
        overshootTension: Float
    ) {
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$addBalance"
        animatingViews.add(llBalanceNum)
        // 第一部分动画
        flashAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE

        // The badge fades in over 150 ms, holds, then fades out from 1150 ms to 1300 ms.
        flashAnimator = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
                })
            start()
        }
        // 第二部分动画
        slideAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = slideDistance

        // The tip starts after 400 ms, fades in for 100 ms, rises for 1000 ms, then fades out for
        // 100 ms, ending at 1600 ms.
        slideAnimator = AnimatorSet().apply {
            playSequentially(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }

            }, ValueAnimator.ofFloat(slideDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { llBalanceAddTip.translationY = it.animatedValue as Float }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
            })
            startDelay = 400
            start()
        }

        // 小红包飞舞动画
        val balanceNumPosition = ViewBounds.getViewBounds(ivBalanceNum)
        // Removes pockets left over from a previous run before the null check, so they are cleared
        // even when no new flight is spawned.
        flAni.removeAllViews()

        // Without both positions there is no flight, and no pulse or count-up either; the text
        // keeps the starting balance.
        if (redPocketPosition == null || balanceNumPosition == null) return

        var delayStart = 0L
        // Three pockets launched with delays of 0, 100 and 200 ms.
        repeat(3) {
            spawnRedPocketFlight(
                redPocketPosition,
                balanceNumPosition,
                overshootTension,
                delayStart,

                )
            delayStart += 100
        }


        AnimatorSet().apply {
            // With repeatCount 1 the badge pulses 1 to 1.2 to 1 twice, 200 ms in all, starting
            // with the count-up after 500 ms.
            playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener {
                    ivBalanceNum.scaleX = it.animatedValue as Float
                    ivBalanceNum.scaleY = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                // Sets the exact sum when the count-up ends, replacing the length-trimmed values
                // from the updates.
                addListener(RedPocketAnimatorListener(balance, addBalance, this@DoubleItRedEnvelopeView))
                addUpdateListener { animation ->
                    val newBalance = DecimalUtils.addFormatted(
                        balance, DecimalUtils.multiplyBigDecimal(
                            addBalance, animation.animatedValue.toString()
                        ).toString()
                    )
                    var fixedBalance = newBalance
                    // Keeps the text the same length as the start value: "12.50" becoming "12.7"
                    // is padded to "12.70", and "13.123" is cut to "13.12".
                    val lengthDiff = balance.length - fixedBalance.length

                    fixedBalance = if (lengthDiff > 0) {
                        repeat(lengthDiff) { fixedBalance += "0" }
                        fixedBalance
                    } else {
                        fixedBalance.substring(0, balance.length)
                    }

                    tvBalanceNum.text = fixedBalance
                }
            })
            startDelay = 500
            start()
        }
    }

    /**
     * Adds one pocket image to flAni at the source bounds and animates it toward the badge.
     * Indices 0 and 1 are used as x and y offsets, 2 and 3 as width and height.
     */
    private fun spawnRedPocketFlight(
        redPocketPosition: IntArray,
        balanceNumPosition: IntArray,
        overshootTension: Float,
        delayStart: Long,

        ) {
        val redPocketView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }

        flAni.addView(
            redPocketView,
            LayoutParams(redPocketPosition[2], redPocketPosition[3])
        )

        val startY = redPocketPosition[1].toFloat()
        // Offsets the target by half the size difference so the pocket's centre lands on the
        // badge's centre.
        val endY = balanceNumPosition[1] - (redPocketPosition[3] - balanceNumPosition[3]) / 2f

        val startX = redPocketPosition[0].toFloat()
        val endX = balanceNumPosition[0] - (redPocketPosition[2] - balanceNumPosition[2]) / 2f

        val animatorSet = AnimatorSet()

        redPocketView.translationY = startY
        redPocketView.translationX = startX

        // The vertical move is linear while the horizontal one overshoots, so the path bends
        // sideways before settling.
        val leftRightAnimator = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { redPocketView.translationY = it.animatedValue as Float }
        }

        val topBottomAnimator = ValueAnimator.ofFloat(startX, endX).apply {
            interpolator = OvershootInterpolator(overshootTension)
            duration = 500
            addUpdateListener { redPocketView.translationX = it.animatedValue as Float }
        }

        // Shrinks to 0 over the same 500 ms, so the pocket vanishes as it arrives; the view stays
        // in flAni until the next removeAllViews.
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                redPocketView.scaleX = it.animatedValue as Float
                redPocketView.scaleY = it.animatedValue as Float
            }
        }

        // 播放组合动画
        animatorSet.playTogether(leftRightAnimator, topBottomAnimator, scaleAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })

        // The stagger from playDoubleItAnimation makes the pockets leave one after another.
        animatorSet.startDelay = delayStart
        animatorSet.start()
    }

    /**
     * End listener for the count-up, reaching the view's private tvBalanceNum through the
     * reference it is given.
     */
    internal class RedPocketAnimatorListener(
        private val balance: String?,
        private val addBalance: String,
        private val redEnvelopeView: DoubleItRedEnvelopeView?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Writes the plain BigDecimal sum, e.g. "10.20" plus "0.30" gives "10.50".
            redEnvelopeView?.tvBalanceNum?.text =
                (balance!!.toBigDecimal() + addBalance.toBigDecimal()).toString()
        }
    }

}
