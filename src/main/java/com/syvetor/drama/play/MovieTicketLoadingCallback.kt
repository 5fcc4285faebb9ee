/*
 * Reacts to the movie ticket ad check: when an ad is available the loading indicator is hidden,
 * otherwise a tip message is shown that hides itself.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder

import unnamed.SingleArgCallback

/**
 * 电影票加载回调处理
 */
class MovieTicketLoadingCallback(
    private val dramaActivity: DramaPlayActivity
) : SingleArgCallback<Boolean, Unit> {
    override fun invoke(adEnable: Boolean) {
        if (adEnable) {
            dramaActivity.hideLoading()
        } else {
            val tipsMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaActivity.showLoadingAutoHide(tipsMsg)
        }
    }
}
