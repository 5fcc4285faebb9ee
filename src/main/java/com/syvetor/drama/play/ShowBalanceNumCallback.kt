/*
 * Asks DramaDataCenter to add balance for the bean's id and the view's total count, passing the
 * incoming string along. The result is always forwarded to onStringCallback. Only a non-null
 * result leads on to loading recharge info, dimming the view and playing the reward animation from
 * the balance view's bounds.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.ViewBounds
import unnamed.SingleArgCallback

class ShowBalanceNumCallback(
    private val bean: RadarRedpackBean,
    private val view: RadarRedPacketsView,
) : SingleArgCallback<String?, Unit> {
    override fun invoke(p1: String?) {
        DramaDataCenter.instance.requestAddBalance(
            bean.id,
            view.totalCount,
            0,
            p1
        ) { any ->
            view.onStringCallback?.invoke(any)
            // A null result stops here, so the view is neither dimmed nor animated.
            if (any!=null){
                DramaDataCenter.instance.loadRechargeInfo { rechargeInfo ->
                    view.setAlpha(0.6f)
                    // The added amount is taken off the shown balance before formatting:
                    // showBalance "10.50" with an added amount of "0.30" gives 10.20.
                    val balance = DecimalUtils.formatParsed(
                        DecimalUtils.subtractBigDecimal(
                            rechargeInfo.showBalance,
                            any
                        ).toString()
                    )
                    view.playRewardAnimation(
                        balance,
                        any,
                        ViewBounds.getViewBounds(view.llBalanceNumView),
                        8f
                    )
                }
            } }
    }
}
