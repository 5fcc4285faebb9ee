/*
 * Turns a balance result into display text. When convertBalance is non-empty, it passes the data
 * center's discount-formatted amount to dealShowBalance. When it is null or empty, it passes a
 * fixed decoded string instead.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.syvetor.drama.model.DramaUserData
import com.syvetor.vipgift.StringDecoder

internal class BalanceDisplayCallback(
    private val convertBalance: String?,
    private val dealShowBalance: (String?) -> Unit,
    private val dataCenter: DramaDataCenter
) : (DramaUserData.BalanceInfo) -> Unit {
    override fun invoke(a: DramaUserData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance(
                dataCenter.formatAmountWithDiscount(a, convertBalance!!)
            )
        } else {
            dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
