/*
 * Shows a non-cancellable red-envelope dialog with an award amount and the user's balance, and
 * passes the red pocket's on-screen bounds to a caller callback when either button is tapped.
 * Callers set awardNumber and the callbacks before the dialog starts. onStart fills in the award,
 * then loads recharge info. Its callback writes the total balance and, while the balance is below
 * the withdrawal minimum, the amount still missing.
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
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.ViewBounds
import com.syvetor.vipgift.StringDecoder

class FanliSuccessRedEnvelopeViewDialog(context: Context) : AnimationDialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Invoked after dismiss with the red pocket's bounds, or with null when that view is not
     * found; closeRunnable works the same way for the close button.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Read only in onStart; when null, the layout's default text stays in place.
     */
    var awardNumber: String? = null

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
        // Back presses and outside taps are ignored, so the dialog closes only through the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Both buttons hand the red pocket's bounds to their callback before the dialog goes away
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are captured before dismiss, so they describe the view as it was shown.
            val bounds = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }
            dismiss()
            closeRunnable?.invoke(bounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val bounds = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }
            dismiss()
            goRunnable?.invoke(bounds)
        }
    }

    override fun onStart() {
        super.onStart()

        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        // Each onStart requests a fresh load, and the callback writes straight into the views.
        DramaDataCenter.instance.loadRechargeInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(86, 93, -128, -111, 104, 104, 92, -93, -105, -110, 23, 124, -109, -114, -36, -86),byteArrayOf(56, 48, -13, -9, 75, 77, 47, -28, -17, 43, -101, 59, 43, 94, -4, -59)) + it.showBalance + ""

            // d is withdrawMinMoney minus showBalance. For example, a minimum of 10 and a balance
            // of 3.5 give 6.5, which is shown as the shortfall; zero or less clears the
            // description.
            val d = DecimalUtils.subtractBigDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (d > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(120, 110, -80, -36, 120, 77, -48, 7, 42, -13, -42, 112, -126, -2, -64, 29),byteArrayOf(19, 58, -63, -75, 26, 51, -93, 87, 67, -104, -73, 7, -12, -117, -85, 105)) + DecimalUtils.formatNumber(d) + StringDecoder.decode(byteArrayOf(-67, -94),byteArrayOf(-35, -37, 104, -58, -90, -125, 12, -128))
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
