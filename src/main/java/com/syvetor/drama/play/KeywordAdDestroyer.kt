/*
 * Destroys the shared ad session's ad when the drama data center contains the given keywords; null
 * keywords do nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter

import unnamed.SingleArgCallback

/**
 * 关键词广告销毁回调处理
 */
object KeywordAdDestroyer : SingleArgCallback<String?, Unit> {
    override fun invoke(keywords: String?) {
        keywords?.let {
            if (DramaDataCenter.instance.containsKeyword(it)) {
                PlayAdController.adSession.destroyAd()
            }
        }
    }
}
