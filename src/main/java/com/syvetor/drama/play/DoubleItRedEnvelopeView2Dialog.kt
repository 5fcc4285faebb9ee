/*
 * Shows a reward dialog that cannot be cancelled, with a spinning image and the added balance, and
 * routes its two buttons to callbacks the caller supplies. Callers set addBalance and the
 * callbacks before showing it. init wires the views and builds the spin animator, onStart fills in
 * the text and starts the spin, and onStop cancels it, so each show restarts the rotation from
 * zero.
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
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.NoArgCallback

class DoubleItRedEnvelopeView2Dialog(context: Context) : AnimationDialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val ivRedPack by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }

    /**
     * Read in onStart, so it must be set before the dialog is shown; if it is null, both text
     * views keep their layout text.
     */
    var addBalance: String? = null
    private var animator: ValueAnimator? = null
    var watchVideoRunnable: NoArgCallback<Unit>? = null
    var closeRunnable: NoArgCallback<Unit>? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        window?.let { window ->
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, R.color.color_000000))
        }

        // Back presses and outside taps are ignored, so the two buttons are the only way to close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            // Turns the image once every 10 seconds without end; it is started only in onStart.
            repeatCount = ValueAnimator.INFINITE
            duration = 10 * 1000
            addUpdateListener {
                ivRedPack?.rotation = it.animatedFraction * 360f
            }
        }.run {
            animator = this
        }

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener { v ->
            dismiss()
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Shows the amount with a plus prefix, so an addBalance of "5" displays as +5.
            tvBalanceNum?.text = "+$it"
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops the endless rotation while the dialog is hidden; the next onStart starts it again.
        animator?.cancel()
    }
}
