/*
 * Keeps four URLs and a routing hook for the session state. Each URL joins the configured base URL
 * with its own decoded suffix. registerLoginListener asks the data center for a session id and
 * opens a routed page through ARouter. The page gets one of those URLs plus a true flag. A missing
 * id selects thirdKey, a recognized id selects fourthKey, and any other id opens nothing.
 */
package com.syvetor.drama.constant

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.net.NetConfig
import com.syvetor.basis.utils.AppContextHolder as AppHolder
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.vipgift.StringDecoder

object DramaConstants {
    /**
     * These run once, when DramaConstants is first accessed, so AppHolder.get() must already
     * return a usable context at that moment.
     */
    val firstKey: String = NetConfig.getBaseUrl(AppHolder.get()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val secondKey: String = NetConfig.getBaseUrl(AppHolder.get()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val thirdKey: String = NetConfig.getBaseUrl(AppHolder.get()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val fourthKey: String = NetConfig.getBaseUrl(AppHolder.get()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun registerLoginListener() {
        DramaDataCenter.instance.loadSessionId { sessionId ->
            if (sessionId != null) {
                // A non-null id that containsKeyword rejects falls through without navigating.
                if (DramaDataCenter.instance.containsKeyword(sessionId)) {
                    ARouter
                        .getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.fourthKey)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                }
            } else {
                // A null session id always routes, here with thirdKey rather than fourthKey.
                ARouter
                    .getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.thirdKey)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }
    }
}
