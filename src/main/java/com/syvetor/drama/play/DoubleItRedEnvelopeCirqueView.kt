/*
 * Draws a countdown ring: a filled disc with a round-capped arc over it that grows clockwise from
 * twelve o'clock while a ValueAnimator runs. startAnimation builds and stores the animator, and
 * the other control methods act on that stored animator; before it exists they do nothing. Each
 * animation frame writes sweepAngle and invalidates, so onDraw repaints with the new angle.
 * onLayout must run before drawing, because it sets the center, the radius and the arc bounds that
 * onDraw and the lazily built arc paint read.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.NoArgCallback

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Serves both as the arc's stroke width and as the inset of arcRect, so the two stay in step.
     */
    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_3)
    private var arcRect: RectF? = null
    private val gradientColors = intArrayOf()

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Built on first access, which is the first onDraw, so the gradient takes the centerX and
     * centerY that are set at that point.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND // 设置笔触样式为圆形
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix()
                // Rotating by -90 degrees moves the gradient's start from three o'clock to twelve
                // o'clock, where the arc begins.
                matrix.setRotate(-90f, centerX, centerY)
                setLocalMatrix(matrix)
            }.let {
                shader = it
            }
        }
    }
    private var sweepAngle = 0f

    private var animator: ValueAnimator? = null
    /**
     * Set only by cancelAnimation; while it is true, the end and repeat callbacks are skipped.
     */
    private var cancelled = false

    /**
     * Sweeps the ring from 0 to 360 degrees once per cycle. With leftSeconds 5 and repeatCount 2,
     * it runs three 5-second sweeps, calls repeatRunnable at the start of the second and third
     * sweeps, and calls finishRunnable after 15 seconds.
     */
    fun startAnimation(leftSeconds: Int, repeatCount: Int, repeatRunnable: NoArgCallback<Unit>, finishRunnable: NoArgCallback<Unit>) {
        ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator.cancel also delivers onAnimationEnd, so this check keeps a
                    // cancel from being reported as a finish.
                    if (cancelled) return
                    finishRunnable.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) return
                    repeatRunnable.invoke()
                }
            })
            var duration: Long
            // A negative repeatCount ignores leftSeconds and plays one 300 ms sweep with no
            // repeats, then goes straight to finishRunnable.
            if (repeatCount < 0) {
                duration = 300
            } else {
                duration = leftSeconds * 1000L
                this.repeatCount = repeatCount
            }
            setDuration(duration).start()
        }.run {
            animator = this
        }
    }

    /**
     * Adds one cycle to the stored animator, which extends the countdown by one leftSeconds period
     * and one more repeat callback.
     */
    fun increaseRepeatCount() {
        animator?.run {
            repeatCount = this.repeatCount + 1
        }
    }

    /**
     * Removes one pending cycle, clamped so the count never goes below 0.
     */
    fun decreaseRepeatCount() {
        animator?.run {
            val count = this.repeatCount - 1
            repeatCount = if (count < 0) {
                0
            } else {
                count
            }
        }
    }

    fun pauseAnimation() {
        animator?.run {
            pause()
        }
    }

    fun resumeAnimation() {
        animator?.run {
            resume()
        }
    }

    /**
     * ValueAnimator.start replays from a sweep of 0; resumeAnimation is the one that continues a
     * paused run.
     */
    fun playAnimation() {
        animator?.run {
            start()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        this.centerX = width / 2f
        this.centerY = height / 2f
        this.radius = width / 2f

        // Insetting by half the stroke keeps the stroked arc inside the view. With a 9 px stroke
        // and a 100 px width, the rect spans 4.5 to 95.5.
        this.arcRect = RectF(
                0f + (strokeWidth / 2f),
                0f + (strokeWidth / 2f),
                width - (strokeWidth / 2f),
                height - (strokeWidth / 2f),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        arcRect?.let {
            // With useCenter false, only the rim is drawn, not a pie slice.
            canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }
}
