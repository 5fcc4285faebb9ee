/*
 * A RecyclerView view holder base that reports a module-show event through
 * DramaEventTracker.trackEnter once the bound item's view is fully on screen. onBind stores the
 * DramaProgress and re-arms a one-shot flag, and onBind, onScrollStop and onResume all call
 * trackModuleShow, which posts the visibility check to run later on the view's queue. The owner
 * must set recyclerView first, because the list check returns false while it is null. After one
 * report the flag stays false until the next onBind, so scrolling or resuming does not report the
 * same binding twice.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaEventTracker

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    protected var moduleName: String? = null
    protected var moduleOrder: Int = 0
    protected var dramaItem: DramaProgress? = null
    var recyclerView: RecyclerView? = null

    /**
     * Re-armed by each onBind and cleared only after a successful report, which blocks repeat
     * reports for the same binding.
     */
    private var callOnBindTrackModuleShow = true //默认true绑定调用trackModulesShow

    open fun onBind(dramaProgress: DramaProgress, index: Int) {
        this.dramaItem = dramaProgress
        callOnBindTrackModuleShow = true

        trackModuleShow()
    }


    /**
     * 检测用户是否能见到这个module,如果显示了需要进行数据上报
     */
    fun trackModuleShow() {
        // Posted so the check runs after the pending layout pass, when measuredHeight and the
        // visible rect reflect the newly bound content.
        itemView.post {
            if (callOnBindTrackModuleShow) { //默认true绑定调用trackModulesShow
                if (dramaItem != null && checkViewFullVisible()) {
                    if (checkViewFullVisible()) { //当前viewholder可见
                        DramaEventTracker.trackEnter(dramaItem!!, moduleName, moduleOrder)
                    }

                    // Cleared only when the view was fully visible, so a failed check leaves later
                    // scroll stops or resumes free to retry.
                    callOnBindTrackModuleShow = false
                }
            }
        }
    }

    fun onScrollStop() {
        trackModuleShow()
    }


    open fun onResume() {
        trackModuleShow()
    }


    /**
     * Fully visible means the position is in the list's visible range and the local visible rect
     * reaches the view's bottom. For example, with measuredHeight 300 a rect bottom of 300 passes,
     * while a bottom of 250 (lower part cut off) fails.
     */
    fun checkViewFullVisible(): Boolean {
        val preResult = checkViewInListVisible()
        if (!preResult) {
            return false
        }
        val clientRect = Rect()
        val visible = itemView.getLocalVisibleRect(clientRect)

        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visible)

        if (visible) {
            val height = clientRect.height()
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + clientRect.bottom)
            val measuredHeight = itemView.measuredHeight

            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight)

            // A measured height of 0 means the view is not measured yet, so it always fails here.
            if (measuredHeight > 0 && (clientRect.bottom >= measuredHeight)) {

                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }
        }
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        return false
    }


    /**
     * 数据列表可见性判断
     */
    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) return false
        val layoutManager = recyclerView?.layoutManager
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager can report visible
        // positions here, so any other manager yields false.
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val currentPosition = layoutPosition
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + last)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPosition)
            // NO_POSITION occurs while the holder is detached or its adapter change is waiting for
            // layout.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return false
            }
            // For example, with first 3 and last 7, position 5 passes here, position 7 passes the
            // range check below, and position 8 fails both.
            if (last > currentPosition) {
                return true
            } else if (currentPosition in first..last) {
                return true
            }
        }
        return false
    }


}
