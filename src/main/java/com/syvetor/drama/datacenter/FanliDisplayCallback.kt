/*
 * Turns a balance result into rebate display text. When convertFanli is non-empty, it passes the
 * data center's rate-formatted amount to dealShowFanli. When it is null or empty, it passes a
 * fixed decoded string instead.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.syvetor.drama.model.DramaUserData
import com.syvetor.vipgift.StringDecoder

internal class FanliDisplayCallback(
    private val convertFanli: String?,
    private val dealShowFanli: (String?) -> Unit,
    private val dataCenter: DramaDataCenter
) : (DramaUserData.BalanceInfo) -> Unit {
    override fun invoke(a: DramaUserData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli(dataCenter.formatAmountWithRate(a, convertFanli!!))
        } else {
            dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
