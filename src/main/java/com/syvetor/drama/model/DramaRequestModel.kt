/*
 * Builds JSON request bodies for several drama calls and hands each one to one of two senders.
 * Every public method follows the same path: build a URL with NetUtils.buildUrl for the current
 * environment's host, start from NetUtils.getParamJsonObject(context), add its own fields, wrap
 * them with NetUtils.wrapParams, then pass the result to dispatchRequest. The progress and status
 * calls first put their fields into a separate JSONObject and encrypt it with the account's
 * encryptKey and a millisecond time. They then send both the ciphertext and that same time. A
 * single lazily created instance serves all callers.
 */
package com.syvetor.drama.model

import android.content.Context
import android.text.TextUtils
import com.android.volley.Response
import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.basis.net.BaseNetModel
import com.syvetor.basis.net.DefaultRequestSender
import com.syvetor.basis.net.MarkedRequestSender
import com.syvetor.basis.net.NetUtils
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.basis.utils.EncryptUtils
import com.syvetor.basis.utils.EnvUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * The base class gets the application from AppContextHolder, so `context` below is the application
 * context rather than an activity.
 */
class DramaRequestModel : BaseNetModel(AppContextHolder.getApplication() as Context) {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller shares the one instance built on
         * first access.
         */
        val instance by lazy { DramaRequestModel() }
    }

    override fun getEndpoint(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun dispatchRequest(
        url: String,
        body: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // A URL that contains the decoded marker goes to MarkedRequestSender, and every other URL
        // goes to DefaultRequestSender; both listeners are passed through unchanged.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            MarkedRequestSender.send(url, body, listener, errorListener)
        } else {
            DefaultRequestSender.send(url, body, listener, errorListener)
        }
    }

    private fun encryptBody(content: String, time: Long): String {
        // Empty content returns an empty string without reading account info.
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        var encryptData = ""
        val apiCommonParams = ComponentHub.instance.accountProvider.accountInfo
        // If the account has no encryptKey, the result stays empty, so callers send an empty field
        // instead of plain JSON.
        if (!TextUtils.isEmpty(apiCommonParams.encryptKey)) {
            try {
                // The time is passed as text, so 1700 ms becomes "1700". Callers put the same Long
                // into the params, so the body carries the exact value used here.
                encryptData = EncryptUtils.encrypt(content, apiCommonParams.encryptKey, time.toString())
            } catch (e: Exception) {
                // a failed encryption leaves the body empty
            }
        }
        return encryptData
    }


    fun postFlag(
        flag: Boolean,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The first four methods use the base class's requestPath, while the last two use decoded
        // paths of their own.
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestPath, EnvUtils.getEnv())
        val params = NetUtils.getParamJsonObject(context)
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (flag) 1 else 0
        )
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        // Only this method logs its URL.
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), masterUrl)
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

    fun postIdList(
        idList: List<String>,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestPath, EnvUtils.getEnv())
        val params = NetUtils.getParamJsonObject(context)
        // JSONArray keeps the list order, and an empty list is sent as an empty array rather than
        // being omitted.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(idList))
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

    fun postEpisodeProgress(
        videoId: Long,
        playableCount: Int,
        episodeProgress: Int,
        episodeId: String,
        dramaId: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestPath, EnvUtils.getEnv())
        // These fields never appear in plain form in the body; only their encrypted string is
        // added below.
        val bussJsonUser = JSONObject()
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), videoId)
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playableCount)
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeProgress)
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeId)
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        val params = NetUtils.getParamJsonObject(context)
        // The time is read once so that the encryption input and the sent timestamp match. Two
        // separate currentTimeMillis calls could differ by a millisecond.
        val time = System.currentTimeMillis()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(bussJsonUser.toString(), time)
        )
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

    fun postEpisodeStatus(
        videoId: Long,
        episodeNum: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestPath, EnvUtils.getEnv())
        val bussJsonUser = JSONObject()
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), videoId)
        bussJsonUser.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeNum)
        val params = NetUtils.getParamJsonObject(context)
        // As in postEpisodeProgress, the one captured time is used for both the encryption and the
        // plain timestamp field.
        val time = System.currentTimeMillis()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(bussJsonUser.toString(), time)
        )
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

    fun postDefaultRequest(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), EnvUtils.getEnv())
        val params = NetUtils.getParamJsonObject(context)
        // This request takes no caller data; apart from the common params it sends only the
        // constant 7.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

    fun postTimedFilter(
        timeDimension: Int,
        type: Int,
        country: Int,
        timeValue: String?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val masterUrl = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), EnvUtils.getEnv())
        val params = NetUtils.getParamJsonObject(context)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeDimension)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), country)
        // This timestamp is sent in plain form and is not used for any encryption.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty timeValue leaves its key out of the body entirely instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(timeValue)) {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeValue)
        }
        val body = NetUtils.wrapParams(params, EnvUtils.getEnv())
        dispatchRequest(masterUrl, body, listener, errorListener)
    }

}
