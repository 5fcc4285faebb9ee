/*
 * Shows a non-cancellable unlock prompt whose title is filled from DramaDataCenter's account
 * count. Each of the two buttons picks openRunnable or closeRunnable and dismisses, and the picked
 * action runs in callDismiss after the base class.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UnlockDramaDialog(
    var activity: Activity,

    ) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {



    private val ivLottieAnimationView: LottieAnimationView? by lazy {
        findViewById(R.id.iv_lottie_animation_view)
    }

    private val tvUnlockitle: TextView? by lazy {
        findViewById(R.id.tv_unlock_title)
    }
    /**
     * Caller-supplied actions; set them before a button is clicked, since the listener reads them
     * at click time.
     */
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null


    // Set by the clicked button, run once the dialog has been dismissed
    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog
    }

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        // With back presses and outside touches disabled, the two buttons are the user's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View?>(R.id.iv_open)?.apply {
            setOnClickListener {
                // Stored before dismiss() so callDismiss finds it set.
                runnable = openRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<View?>(R.id.iv_close)?.apply {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        DramaDataCenter.instance.loadAccountCount {
            // The loaded count is shown as plain text, so 3 becomes "3".
            tvUnlockitle?.text = "$it"
        }
    }


    override fun onStart() {
        super.onStart()

    }


    override fun callDismiss() {
        super.callDismiss()
        // Stays null if no button was clicked, so nothing runs then.
        runnable?.run()
    }


}
