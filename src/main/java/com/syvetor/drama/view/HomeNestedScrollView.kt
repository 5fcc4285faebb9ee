/*
 * Coordinates a ScrollView that holds some content above a list container with the
 * nested-scrolling descendants inside it. onMeasure makes the container as tall as this view, so
 * this view's scroll ends when the container reaches the top. A vertical drag whose first move
 * starts above the container is intercepted and scrolled here. Nested upward scroll moves this
 * view before the child, and leftover downward scroll moves it only once the child is at its top.
 * The tab layout gets an on-top background when upward scroll can go no further, and it loses that
 * background on leftover downward scroll.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder

class HomeNestedScrollView : ScrollView, NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaTotalListLl: View? = null

    private var dramaTabLayout: TabLayout? = null

    private var dramaTabLayoutHeight = 0

    /**
     * Mirrors the tab's current background state, so setTabOnTheTop changes the background only on
     * a transition.
     */
    private var isTabOnTheTop = false

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Reused output buffer for getLocationInWindow, so each position lookup avoids allocating a
     * new array.
     */
    private val tabOutLocation = IntArray(2)

    // 吸顶后的 顶部间距
    private var mTopMargin = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_88)

    /**
     * 与事件流联动
     */
    private var isInSameEvent = false

    private var mDownY = 0

    private var mDownX = 0

    private var scaledTouchSlop = 0


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Either lookup may return null if the layout lacks the id, and every later use is
        // null-guarded.
        dramaTotalListLl = findViewById<View?>(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById<TabLayout?>(R.id.drama_tab_layout)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 当前高度与 scrollview 一致，使得 drama_total_list_ll.getTop() 表示可以滑动的位置
        dramaTotalListLl?.let {
            val params = it.getLayoutParams()
            // The height is only reassigned when it differs, because setLayoutParams requests
            // another layout, and doing it unconditionally would repeat on every measure.
            if (params.height != getMeasuredHeight()) {
                // For example, when the container sits below 600px of other content in an 1800px
                // view, the content totals 2400px, so scrollY stops at 600, the container's top.
                params.height = getMeasuredHeight()
                it.setLayoutParams(params)
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getMeasuredHeight())
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.getMeasuredHeight()
        }

        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false

                // Super still sees the down event, so ScrollView can set up its own drag tracking
                // in case it takes over later.
                super.onInterceptTouchEvent(ev)
                return false
            }

            MotionEvent.ACTION_MOVE -> {

                // The decision is made once per gesture, on the first move after down, and later
                // moves cannot change it.
                if (!isInSameEvent) {
                    val deltaY = y - mDownY
                    val deltaX = x - mDownX
                    var intercept = false
                    // Only a mainly vertical move can be taken; equal deltas, including zero,
                    // leave the gesture to the children.
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        dramaTotalListLl?.let {
                            LogUtils.log(
                                TAG,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.getScrollY()
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        + y + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        + it.getTop()
                            )
                            // Adding scrollY turns the touch into content coordinates. For
                            // example, scrollY 200 plus y 300 gives 500, which is above a
                            // container top of 600, so the drag began over the content above the
                            // list.
                            if (getScrollY() + y < it.getTop()) {
                                intercept = true
                            }
                        }
                    }

                    isInSameEvent = true
                    // Returning true hands the rest of the gesture to ScrollView's onTouchEvent.
                    return intercept
                }

                return false
            }

            MotionEvent.ACTION_UP -> {
                // Cancel falls into the else branch, but the next down resets the flag anyway.
                isInSameEvent = false
                return false
            }

            else -> {}
        }

        return false
    }


    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted, on any axis and of any type.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl != null) {
            // Upward drags (positive dy) move this view before the child, so the content above the
            // list scrolls away first.
            if (isScrollUp(dy)) {
                val scrolled = onNestedScrollInternal(dy, consumed)
                // Zero consumption means this view is already at its maximum scroll, so the tab is
                // marked on top and the child receives the whole dy.
                if (scrolled <= 0) {
                    setTabOnTheTop(true)
                }
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        // Only leftover downward scroll is taken, and only once the child cannot scroll further
        // toward its top, so the list returns to its start before the content above it reappears.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acting only on a change avoids resetting the background on every scroll step.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop)
            if (isTabOnTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.setBackground(null)
            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * 内部滚动行递
     * @param dy 滚动偏移量，正为上 y 坐标，负为下寄 y坐标
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // scrollBy clamps to ScrollView's range, so the real change is measured here. For example,
        // at scrollY 550 with a 600 limit, dy 80 moves 50 and adds 50 to consumed[1].
        val oldScrollY: Int = this.getScrollY()
        this.scrollBy(0, dy)
        val myConsumed: Int = this.getScrollY() - oldScrollY
        consumed?.let {
            // Index 1 is the vertical slot, and adding to it keeps what earlier stages already
            // consumed.
            it[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * View 是否可以向上滚动
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * view 是否可以向下滚动
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }


    /**
     * 否 tab 处于被滚到最上的状态
     */
    private fun isTabScrolledTop(): Boolean {
        val totalListHeight = dramaTotalListLl?.let {
            // True once the container's window top is at or above mTopMargin; false when the
            // container is missing.
            getTabTopToWindow() <= mTopMargin
        } ?: false

        return totalListHeight
    }


    /**
     * 可以滚动的高度
     *
     */
    private fun getTabCanScrollY(): Int {
        // Remaining distance before the container reaches mTopMargin, floored at 0. For example, a
        // top of 400 with a margin of 264 gives 136.
        return Math.max(getTabTopToWindow() - mTopMargin, 0)
    }


    /**
     * 获取 tab 距离屏幕顶部 Y 坐标
     */
    private fun getTabTopToWindow(): Int {

        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation) // 距离屏幕顶部
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1])
            // The window y shifts as this view scrolls, and the method returns 0 when the
            // container is absent.
            return tabOutLocation[1]
        } ?: return 0
    }


    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * 是否是向下滚动
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * 时候是像上滚动
     */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * This overload does nothing; downward leftover scroll is handled only by the overload that
     * also takes a consumed array.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning false leaves every fling to the child, and this view never consumes one.
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }
}
