/*
 * A red-envelope popup that the user can't cancel: it shows a reward with a spinning image and
 * offers three exits, a bottom button, a close icon and a give-up label. Each exit dismisses the
 * dialog and then calls the callback the host assigned for it. The host sets progressRedpackBean
 * and the callbacks before the dialog starts. onStart reads the bean to fill in the amounts and
 * starts the rotation, and onStop cancels it. The give-up path also passes the pocket image's
 * screen bounds to its callback.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.ViewBounds.Companion.getViewBounds
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DoubleItRedEnvelopeViewDialog(context: Context) :
    AnimationDialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPack: View? by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(R.id.tv_red_envelope_bottom)
    }

    private val tvGiveUup: TextView? by lazy {
        findViewById(R.id.give_up)
    }

    var progressRedpackBean: ProgressRedpackBean? = null

    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var giveUpRunnable: ((giveUpPosition: IntArray?) -> Unit)? = null

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        // Back presses and outside taps can't close the dialog, so only the click handlers below
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The listener uses animatedFraction times 360 rather than the animated value, so a
        // fraction of 0.25 gives a rotation of 90 degrees. The image makes one turn every 10
        // seconds and repeats until onStop cancels it.
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.let {
            it.interpolator = LinearInterpolator()
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = 10000L

            it.addUpdateListener { animation ->
                val progress = animation.animatedFraction
                ivRedPack?.rotation = progress * 360
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener { view ->
            dismiss()
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        tvGiveUup?.setOnClickListener { view ->
            val location = ivRedPocket?.getViewBounds()
            dismiss()
            giveUpRunnable?.invoke(location)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()

        // If the bean is null, the texts keep their layout values, but the animation still starts.
        progressRedpackBean?.let {
            // 获取数组list最后一条
            it.progress.balances?.takeIf { it.isNotEmpty() }?.let {
                // The last entry is used. For example, balances [0.3, 0.5, 1.2] shows "+1.2" (as
                // formatted). A null or empty list leaves both texts unchanged.
                val giveUp = it[it.size - 1]
                val formatNumber = DecimalUtils.formatNumber(giveUp)
                tvBalanceNum?.text = "+${formatNumber}"
                tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()}$formatNumber"
            }
            // This text is set from amount whether or not balances had entries.
            tvRedEnvelopeBottom?.text =  "${StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()}${DecimalUtils.formatNumber(it.amount)}"
        }

        animator?.start()
    }

    override fun onStop() {
        super.onStop()

        // Cancelling stops the infinite repeat. The next onStart starts the animation again from
        // the beginning.
        animator?.cancel()
    }
}
