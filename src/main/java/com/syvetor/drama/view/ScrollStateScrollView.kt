package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 能通知滚动开始与停止的 ScrollView：滚动位置一段时间不再变化即视为停止
 */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    interface Listener {
        fun onScrollStop()
        fun onScrollStart()
    }

    private var listener: Listener? = null
    private var scrolling = false
    private var lastScrollY = 0

    private val stopCheck = object : Runnable {
        override fun run() {
            // A stop is reported only when scrollY has not moved over a whole delay; otherwise the
            // check runs again, so a fling counts as one scroll.
            if (lastScrollY == scrollY) {
                scrolling = false
                listener?.onScrollStop()
            } else {
                lastScrollY = scrollY
                postDelayed(this, STOP_CHECK_DELAY)
            }
        }
    }

    fun setScrollStateListener(listener: Listener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        lastScrollY = t
        // Each scroll event restarts the wait, so the stop check runs only 100 ms after the latest
        // one.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_CHECK_DELAY)
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending check so no stop callback fires after the view is detached.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_CHECK_DELAY = 100L
    }
}
