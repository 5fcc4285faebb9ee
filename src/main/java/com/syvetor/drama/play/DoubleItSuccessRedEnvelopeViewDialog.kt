/*
 * A popup shown after a successful doubling that the user can't cancel. It shows the bean's
 * amount, then asks DramaDataCenter for recharge info to fill in the total balance and how far the
 * balance is from the withdrawal minimum. The close icon and the go button both measure the pocket
 * image's bounds, dismiss, and pass the bounds to their own callback. The host assigns
 * progressRedpackBean and the callbacks before showing the dialog.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.ProgressRedpackBean
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.ViewBounds.Companion.getViewBounds
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    AnimationDialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }

    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }

    var progressRedpackBean: ProgressRedpackBean? = null

    var goRunnable: ((closePosition: IntArray?) -> Unit)? = null
    var closeRunnable: ((closePosition: IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            val location = ivRedPocket?.getViewBounds()
            dismiss()
            closeRunnable?.invoke(location)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            val location = ivRedPocket?.getViewBounds()
            dismiss()
            goRunnable?.invoke(location)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()

        progressRedpackBean?.let {
            // If the bean is null, the amount text keeps its layout value.
            tvBalanceNum?.text = "${DecimalUtils.formatNumber(it.amount)}"
        }

        // The texts are filled in whenever the callback delivers the data, and each onStart makes
        // a new request.
        DramaDataCenter.instance.loadRechargeInfo {
            tvTotalBalanceNum?.text =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()}${it.showBalance}"

            // Computes withdrawMinMoney minus showBalance as a BigDecimal from strings, then
            // converts it to Double. For example, a minimum of 30 and a balance of "12.5" give
            // 17.5.
            val result = (DecimalUtils.subtractBigDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble())

            // Only a positive gap, meaning the balance is still under the minimum, shows a
            // message. A zero or negative result clears the text.
            if (result > 0) {
                tvTotalBalanceDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()}${DecimalUtils.formatNumber(result)}${
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).toString()
                }"
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
