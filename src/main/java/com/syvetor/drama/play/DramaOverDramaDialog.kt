/*
 * Shows a non-cancelable animated dialog with two buttons. Each button stores its caller-set
 * callback, dismisses, and reports the click to Sensors Data. The stored callback runs from
 * callDismiss, so openRunnable or closeRunnable must be set before a tap.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DramaOverDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Holds the callback picked by the last tap; it stays null until a tap, so callDismiss runs
     * nothing.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
        // Back presses and outside touches are ignored, so the user must choose a button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_open)?.setOnClickListener { view ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun callDismiss() {
        // The chosen callback runs only after the base dismissal finishes.
        super.callDismiss()
        runnable?.run()
    }
}
