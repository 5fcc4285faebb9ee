/*
 * A FIT_XY radar image that spins continuously and fires a callback once per timing period.
 * start() runs an endless 0–360 timing animator lasting `seconds` and invokes the callback on each
 * repeat. It then calls startScanMode, which turns the view once every sixth of that period.
 * pause, resume and destory each act on both animators.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    private var sweepAngle = 0f   //扫描的角度
    /**
     * Checked in the repeat listener to suppress the callback after destory().
     */
    private var isDestory: Boolean = false
    init {
        setScaleType(ImageView.ScaleType.FIT_XY)
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }


    /**
     * The callback fires at each repeat, not at the first start. For example, seconds = 6 gives a
     * callback every 6 s and one full turn every second.
     */
    fun start(seconds: Int,extra:Int,callback: () -> Unit)  {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            setInterpolator(LinearInterpolator())
            addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory){
                    }
                }
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isDestory){
                        return
                    }
                    callback.invoke()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            // Inside apply, this resolves to the view's visibility, since ValueAnimator has no
            // such property.
            visibility = View.VISIBLE
            duration = seconds * 1L * 1000
            start()
        }
        startScanMode(seconds)
    }

    private fun startScanMode(second: Int) {
        onlyRotation?.cancel()
        rotation = 0f
        visibility = View.VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0f,360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360f//扫描的角度
                rotation = sweepAngle
            }
            setInterpolator(LinearInterpolator())
            // For example, 6 seconds gives 6000 / 6 = 1000 ms per turn.
            duration = (second * 1000) / 6L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
    fun addCircle(){
        animator?.apply {
            if (repeatCount != ValueAnimator.INFINITE) repeatCount += 1
            start()
        }
    }
    fun subCircle(){
        animator?.apply {
            // The count is clamped so it never drops below 0.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount = (repeatCount - 1).run { if (this<0) 0 else this }
        }
    }
    fun pause(){
        onlyRotation?.pause()
        animator?.pause()
    }
    fun resume(){
        onlyRotation?.resume()
        animator?.resume()
    }
    fun destory(){
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }
}
