/*
 * Shows a non-cancelable animated dialog for a movie ticket reward, filling its title, button text
 * and ticket and balance figures from movieTicketBalanceBean. Callers set the bean and the two
 * callbacks before showing it. The close and go buttons each store their callback in runnable and
 * then dismiss. callDismiss measures the window positions of the ticket image, and the red pocket
 * image when the balance group is showing, then passes them to the stored callback before the base
 * class finishes dismissing.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.MovieTicketBalance
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 *成功弹窗
 */
class SuccessMovieTicketDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Called with the measured ticket location and red pocket location when the close button ends
     * the dialog; goRunnable is the same for the go button.
     */
    var closeRunnable: ((IntArray?, IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?, IntArray?) -> Unit)? = null

    /**
     * Chosen by whichever button was tapped and read in callDismiss; if the dialog is dismissed
     * any other way it stays null and no callback runs.
     */
    private var runnable: ((IntArray?, IntArray?) -> Unit)? = null
    private var ivGo: TextView? = null
    var movieTicketBalanceBean: MovieTicketBalance? = null
    private var tvTickectNum: TextView? = null
    private var tvTickectNum2: TextView? = null
    private var ivTitle: ImageView? = null

    private var ivMoveTickect: ImageView? = null
    private var ivMoveTickect2: ImageView? = null
    private var ivRedPocket: ImageView? = null
    /**
     * Each location is [x, y, width, height] in window coordinates, or null when the view had no
     * size when measured.
     */
    private var ivMoveTickectLocation: IntArray? = null
    private var ivRedPocketLocation: IntArray? = null

    private var ivSuccessOverTitle: ImageView? = null

    private var tvBalanceNum: TextView? = null
    private var tvBalanceDesc: TextView? = null

    /**
     * Lazy, so the lookup waits until first use, after the content view exists.
     */
    private val gTickectBalance: Group? by lazy { findViewById(R.id.g_tickect_balance) }
    private val gTickect: Group? by lazy { findViewById(R.id.g_tickect) }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        // Back presses and outside taps are ignored, so the dialog ends only through the close or
        // go buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        ivSuccessOverTitle = findViewById(R.id.iv_success_over_title)
        ivTitle = findViewById(R.id.iv_title)
        ivMoveTickect = findViewById(R.id.iv_move_tickect)
        ivMoveTickect2 = findViewById(R.id.iv_move_tickect2)
        ivRedPocket = findViewById(R.id.iv_red_pocket)
        tvTickectNum = findViewById(R.id.tv_tickect_num)
        tvTickectNum2 = findViewById(R.id.tv_tickect_num2)
        tvBalanceNum = findViewById(R.id.tv_balance_num)
        tvBalanceDesc = findViewById(R.id.tv_balance_desc)

        ivGo = findViewById(R.id.iv_go)

        ivGo?.setOnClickListener {
            // Stored before dismiss() so it is in place by the time callDismiss reads it.
            runnable = goRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // With no bean set, the title, button text and over-title keep their layout defaults.
        movieTicketBalanceBean?.let { bean ->
            if (bean.isOver) {
                ivTitle?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                ivGo?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                ivSuccessOverTitle?.visibility = View.VISIBLE
            } else {
                ivTitle?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                ivGo?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                ivSuccessOverTitle?.visibility = View.INVISIBLE
            }
        }

        // Ticket and balance figures are filled only once recharge info arrives, because the
        // description needs the user's current balance.
        DramaDataCenter.instance.loadRechargeInfo { userData ->
            movieTicketBalanceBean?.let { bean ->
                if (bean.balanceAmount <= 0) {
                    gTickectBalance?.visibility = View.INVISIBLE
                    gTickect?.visibility = View.VISIBLE

                    gTickectBalance?.requestLayout()
                    gTickect?.requestLayout()
                }
                tvTickectNum?.text = "" + bean.ticketCount
                tvTickectNum2?.text = "" + bean.ticketCount
                tvBalanceNum?.text = "+" + bean.balanceReward


                // Subtracts targetBalance from the user's balance. If the result is 2.5, the
                // description is the decoded prefix, then 2.5, then the decoded suffix; at 0 or
                // below it is cleared.
                val balance = DecimalUtils.subtractDouble(userData.balance, bean.targetBalance)
                if (balance > 0)
                    tvBalanceDesc?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + balance + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                else
                    tvBalanceDesc?.text = ""
            }
        }
    }

    private fun getTargetViewPosition(targetView: View): IntArray? {
        val location = IntArray(2) // 创建一个存储坐标的数组
        // A zero width or height means the view has not been laid out or is gone, so no position
        // is reported.
        if (targetView.width <= 0 || targetView.height <= 0)
            return null
        // 获取目标View在窗口中的左上角坐标
        targetView.getLocationInWindow(location)
        return intArrayOf(
            location[0], // 目标View的X坐标
            location[1], // 目标View的Y坐标
            targetView.width, // 目标View的宽
            targetView.height
        ) // 目标View的高
    }

    override fun callDismiss() {

        // Positions are captured here, before super.callDismiss(). If the group is missing,
        // nothing is measured and the previously stored locations are passed on.
        gTickectBalance?.let { group ->
            if (group.visibility == View.VISIBLE) {
                ivMoveTickect?.let {
                    ivMoveTickectLocation = getTargetViewPosition(it)
                }
                ivRedPocket?.let {
                    ivRedPocketLocation = getTargetViewPosition(it)
                }
            } else {
                // In this branch only the second ticket image is measured, and ivRedPocketLocation
                // keeps whatever it held before.
                ivMoveTickect2?.let {
                    ivMoveTickectLocation = getTargetViewPosition(it)
                }
            }
        }

        runnable?.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        super.callDismiss()
    }


}
