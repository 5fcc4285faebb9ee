/*
 * Shows a non-cancelable reward dialog that writes addBalance into the balance text, pops the root
 * container in from zero scale and keeps the go button pulsing. Callers should set addBalance, the
 * callbacks and xy() before the dialog starts, because onStart reads them. The close button
 * shrinks the root over 300 ms before dismissing, while the go button dismisses at once. Both
 * buttons read the red pocket view's bounds before dismissing and hand that array to their
 * callback. onStop cancels both animator sets, which stops the endless button pulse.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.util.ViewBounds.Companion.getViewBounds
import kotlin.math.absoluteValue

class RadarRedPacketsBigViewDialog(context: Context) : AnimationDialog(context,R.style.drama_common_animation_dialog) {

    private val clRoot:View? by lazy { findViewById(R.id.cl_root) }
    private val ivGo:View? by lazy { findViewById(R.id.iv_go) }
    private val ivRedPocket:View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum:TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum:TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc:TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private var ivRedPocketPosition:IntArray? = null
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    var closeRunnable : ((IntArray?) -> Unit)? = null
    var goRunnable : ((IntArray?) -> Unit)? = null
    var addBalance : String? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun getInAnimation(): AnimationSet? = null
    override fun getOutAnimation(): AnimationSet? = null

    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context,R.color.color_000000))
        }
        // Back presses and outside touches are ignored, so only the two buttons can end the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before the shrink starts, while the root is still at its normal
            // scale.
            ivRedPocket?.let { ivRedPocketPosition = it.getViewBounds() }
            clRoot?.apply {
                animate().setDuration(300).scaleX(0f).scaleY(0f).setListener(object :AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The base class's exit animation is skipped because the shrink has
                        // already hidden the content.
                        dismissNoAnimation()
                        // animate() hands back the same per-view animator, so this listener would
                        // fire again on any later animate() call if it were left attached.
                        animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = it.getViewBounds() }
            // Unlike close, go plays no shrink animation before the callback runs.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }

    }

    /**
     * Holds four values: element 0 plus half of element 2 gives pivot X, and element 1 plus half
     * of element 3 gives pivot Y. For example, [100, 400, 60, 80] gives a pivot of (130, 440).
     */
    private var xy:IntArray? = null

    override fun onStart() {
        super.onStart()
        // When addBalance is null, the layout's own text is left in place.
        addBalance?.apply { tvBalanceNum?.text = this }
        clRoot?.apply {
            // Setting the scale to zero before the animator runs keeps the first frame hidden.
            scaleX = 0f
            scaleY = 0f
            xy?.apply { pivotX = this[0] + this[2].toFloat().absoluteValue / 2 ; pivotY = this[1] + this[3].toFloat().absoluteValue / 2 }
            // Cancelling any earlier set stops two animators from writing the scale when onStart
            // runs again.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f,1.2f,1f).apply {
                        setInterpolator(LinearInterpolator())
                        // The keyframes are spread evenly over 300 ms: scale reaches 1.2 at 150 ms
                        // and settles back to 1 at 300 ms.
                        duration = 300
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            scaleX = value
                            scaleY = value
                        }
                    }
                )
                start()
            }
        }
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f,1.2f,1f).apply {
                    setInterpolator(LinearInterpolator())
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                },
                ValueAnimator.ofFloat(1f,1.2f,1f).apply {
                    setInterpolator(LinearInterpolator())
                    // Each 880 ms cycle takes the button from 1 to 1.2 at 440 ms and back to 1.
                    duration = 880
                    // With an infinite repeat the set never finishes on its own, so only cancel()
                    // in onStop or a later onStart ends it.
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                }
            )
            start()
        }

    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Stores the array used for the pivot in the next onStart.
     */
    fun xy(it: IntArray) {
        xy = it
    }
}
