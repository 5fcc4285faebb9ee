/*
 * When the animator it listens to starts, it hands the ids and two lambdas to runAnimation; which
 * one runs, and when, is up to runAnimation. The first lambda resets the view and plays an
 * animation that flies the red pocket from its end translation back to its start, then hides it
 * and shows the radar red packet. The second lambda shows the radar red packet at once and clears
 * the animation container. Both lambdas share state through the view, mainly rewardAnimSet, so a
 * new run can cancel the previous one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.syvetor.vipgift.StringDecoder
import unnamed.NoArgCallback
import unnamed.TripleArgCallback

class FlyRedPocketAnimListener(
    private val runAnimation: TripleArgCallback<IntArray, NoArgCallback<Unit?>, NoArgCallback<Unit?>, Unit>,
    private val ids: IntArray,
    private val view: RadarRedPacketsView,
    private val endTranslationX: Float,
    private val startTranslationX: Float,
    private val endTranslationY: Float,
    private val startTranslationY: Float,
    private val showRadarRedPacket: NoArgCallback<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        runAnimation(ids,
            {
                // Moves the red pocket from its end position back to its start, then shows the radar red packet
                val showAnimation = {

                    val animatorSetFlyToRadarRedPacket = AnimatorSet()

                    val trans1 =
                        ValueAnimator.ofFloat(endTranslationX, startTranslationX).apply {
                            // Both axes use the same 500 ms accelerating timing, so at every frame
                            // they sit at the same fraction and the pocket travels in a straight
                            // line.
                            interpolator = AccelerateInterpolator()
                            duration = 500
                            addUpdateListener {
                                // With endTranslationX 300 and startTranslationX 0, animatedValue
                                // falls from 300 to 0 and moves the pocket left by that much.
                                view.ivRedPocketView?.translationX = it.animatedValue as Float
                            }
                        }

                    val trans2 =
                        ValueAnimator.ofFloat(endTranslationY, startTranslationY).apply {
                            interpolator = AccelerateInterpolator()
                            duration = 500
                            addUpdateListener {
                                view.ivRedPocketView?.translationY = it.animatedValue as Float
                            }
                        }

                    animatorSetFlyToRadarRedPacket.playTogether(trans1, trans2)
                    animatorSetFlyToRadarRedPacket.addListener(object : AnimatorListenerAdapter() {
                        // Android also calls onAnimationEnd after cancel(), so cancelling this set
                        // through view.rewardAnimSet still hides the pocket and calls
                        // showRadarRedPacket.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.ivRedPocketView?.visibility = View.INVISIBLE
                            showRadarRedPacket.invoke()
                        }
                    })
                    animatorSetFlyToRadarRedPacket.start()
                    view.rewardAnimSet = animatorSetFlyToRadarRedPacket
                }

                // The container background is reset only when a previous reward animation is still
                // running; a null or idle set skips this step.
                if (view.rewardAnimSet?.isRunning == true) {
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())).let {
                        view.aniContainer.setBackgroundColor(it)
                    }
                }
                // Cancelling here can fire the earlier set's end listener synchronously, which
                // hides the pocket; that is why visibility is restored a few lines below.
                view.rewardAnimSet?.cancel()
                view.centerAniView?.visibility = View.INVISIBLE
                view.ivFullTipView?.visibility = View.INVISIBLE
                // This comes after the cancel above, so the pocket stays visible even though the
                // cancelled set's end listener has just set it INVISIBLE.
                view.ivRedPocketView?.visibility = View.VISIBLE
                view.lightAnimSet?.cancel()
                // Runs last, so the new set replaces rewardAnimSet only after the old animations
                // are cancelled and the views are reset.
                showAnimation.invoke()
            }, {
                // This path skips the fly-back entirely: the radar red packet appears immediately
                // and the container loses all of its child views.
                showRadarRedPacket.invoke()
                view.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                view.aniContainer.removeAllViews()
            })
    }
}
