/*
 * Keeps the session id and the device id in a lazily created singleton: each id is cached in
 * memory and each write is copied to DramaStorage. A getter loads its id from storage when the
 * cache is null. The validity checks pass each id to verifyVersion, which compares it with
 * TokenUtils' current group code.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaStorage
import unnamed.TokenUtils

class DramaConfig private constructor() {
    private var deviceId: String? = null
    private var sessionId: String? = null

    fun setSessionId(id: String?) {
        // A null id clears only the cache and leaves storage as it was, so the next getSessionId
        // reloads the stored id.
        sessionId = id
        id?.let {
            DramaStorage.setSessionId(it)
        }
    }

    fun getSessionId(): String? {
        // Null is never cached. If storage also returns null, every call asks storage again.
        if (sessionId == null) {
            sessionId = DramaStorage.getSessionId()
        }
        return sessionId
    }

    fun setDeviceId(id: String?) {
        deviceId = id
        id?.let {
            DramaStorage.setDeviceId(it)
        }
    }

    fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = DramaStorage.getDeviceId()
        }
        return deviceId
    }

    fun isSessionValid(): Boolean {
        return verifyVersion(getSessionId())
    }

    fun isDeviceValid(): Boolean {
        return verifyVersion(getDeviceId())
    }

    // True when the current group code equals one of the token's separated parts.
    fun verifyVersion(token: String?): Boolean {
        if (token == null) {
            return false
        }

        // An empty token is invalid, just like a null one.
        return if (TextUtils.isEmpty(token)) {
            false
        } else {
            val version = TokenUtils.currentGroupCode().toString()
            try {
                // Trailing empty parts are removed before matching. For example, group code 7 and
                // a token whose parts are 3 and 7 gives true. Any exception thrown while splitting
                // returns false.
                val parts = token.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).dropLastWhile { it.isEmpty() }.toTypedArray()
                parts.any { version == it }
            } catch (e: Exception) {
                false
            }
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val lazyInstance: Lazy<DramaConfig> = lazy { DramaConfig() }
        
        val instance: DramaConfig
            get() = lazyInstance.value
    }
}
