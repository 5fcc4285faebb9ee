/*
 * Builds and parses the SDK's content requests against a host read from a system property, with a
 * fallback server URL. getContentConfig sends a sign value as a JSON body, maps the reply to a
 * ContentConfig with fastjson, stamps it with this controller's session id, and reports an event
 * on a transport error, an empty body or a failed mapping. getContentKeyConfig sends a POST,
 * RSA-decrypts one field of the reply, and turns the resulting JSON array into a map of platform
 * keys. update runs that request inside a scheduled task and pushes any non-null map into
 * PlatformKeyCache.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.PlatformKeyCache;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConstants;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventParams;
import unnamed.EventReporter;
import unnamed.RsaHelper;
import unnamed.ThreadHelper;

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Written by each getContentConfig call and read by that request's parser when it logs, so a
     * later call on the same instance changes the URL that an earlier, still pending request logs.
     */
    private String mUrl;
    /**
     * Attached to every reported event and to each parsed ContentConfig. It is generated at
     * construction and can be replaced through setSessionId before a request is parsed.
     */
    private String mSessionId;

    public ContentNetworkController(Context context) {
        super(context);
        mSessionId = EventParams.generateSessionId();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }

    @Override
    protected String getHost() {
        // A value set for the system property takes precedence; otherwise the server URL from
        // NetworkErrors is used.
        return System.getProperty(com.telmeno.core.base.net.NetUtils.SERVER_PROPERTY, NetworkErrors.getServerUrl());
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public Context getContext() {
        // Returns the application context of the stored context, not the context passed to the
        // constructor.
        return mContext.getApplicationContext();
    }

    //更新平台key
    public static void update(Context context) {
        // The controller is created inside the scheduled task, so each update uses a fresh
        // instance with its own session id.
        ThreadHelper.schedule(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig().setListener(new Response.Listener<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onResponse(Map<String, ContentPlatformKey> response) {
                        applyKeys(response);
                    }

                    public void applyKeys(Map<String, ContentPlatformKey> keys) {
                        // The parser returns null when the reply or its data field is missing, and
                        // the cache is then left as it was. An empty map is still passed on.
                        if (keys == null) {
                            return;
                        }
                        PlatformKeyCache.getInstance().update(keys);
                    }
                }).execute();
            }
        });
    }

    /**
     * 内容配置
     */
    public ParsedJsonRequest<ContentConfig> getContentConfig(String sign) {
        JSONObject json = new JSONObject();
        try {
            // If the put fails, the error is only logged and the request is still sent with the
            // body built so far.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
            ContentLog.errorThrowable(e);
        }

        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ParsedJsonRequest<ContentConfig> request = newContentRequest()
                .setUrl(mUrl)
                .setJsonBody(json)
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport failure only reports an event with the session id. No retry
                        // happens here, and the parser is not reached.
                        EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .report();
                    }
                })
                .build();
        parse(request, new ResponseParser<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig parse(JSONObject jsonObject) {
                // A null body is reported and yields a null config.
                if (jsonObject == null) {
                    EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .report();
                    return null;
                }

                String text = jsonObject.toString();
                // fastjson maps the whole reply text onto ContentConfig, so fields missing from
                // the reply keep their defaults.
                ContentConfig config = JSON.parseObject(text, ContentConfig.class);
                if (config == null) {
                    EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .report();
                    return null;
                }

                if (ContentLog.isDebugEnabled()) {
                    ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                }

                // The session id is stamped onto the config before it is reported, so the event
                // and the caller see the same id.
                config.setSessionId(mSessionId);
                EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .putContentConfig(config)
                        .report();

                return config;
            }
        });
        return request;
    }

    public ParsedJsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This request is sent as a POST with one extra header, whose value is
        // ContentConstants.MAX_INT.
        ParsedJsonRequest<Map<String, ContentPlatformKey>> request = newContentRequest()
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentConstants.MAX_INT)
                .build();
        parse(request, new ResponseParser<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> parse(JSONObject object) {
                if (object == null) {
                    return null;
                }
                // optString gives an empty string for a missing field, and that is treated like a
                // null reply.
                String data = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(data)) {
                    return null;
                }

                // The data field is RSA-decrypted with a fixed key string before it is read as
                // JSON.
                data = RsaHelper.decrypt(data, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (ContentLog.isDebugEnabled()) {
                    // the decrypted platform keys are not written to the log
                    ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }

                Map<String, ContentPlatformKey> keys = new LinkedHashMap<String, ContentPlatformKey>();
                JSONArray array = null;
                try {
                    array = new JSONArray(data);
                } catch (JSONException e) {
                    ContentLog.errorThrowable(e);
                }
                // Text that is not a JSON array yields an empty map rather than null, so update
                // still passes it to the cache.
                if (array == null) {
                    return keys;
                }
                try {
                    for (int idx = 0; idx < array.length(); idx++) {
                        JSONObject item = array.optJSONObject(idx);
                        ContentPlatformKey config = new ContentPlatformKey();
                        config.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        config.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        config.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        config.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String extraJson = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extraJson)) {
                            // A malformed extra string throws here, which ends the whole loop.
                            // Keys already added are kept and returned.
                            JSONObject extra = new JSONObject(extraJson);
                            config.appPartner = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            config.appWebKey = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            config.appSecureKey = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When the first secure-key field is empty, a second field from the
                            // same extra object is used as a fallback.
                            if (TextUtils.isEmpty(config.appSecureKey)) {
                                config.appSecureKey = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // For one particular platform value, appId is replaced by a field from
                            // the extra object.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config.platform)) {
                                config.appId = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The map key is platform followed by platformType, so platform "a" with
                        // type "b" gives "ab". A later entry with the same pair replaces the
                        // earlier one, and the LinkedHashMap keeps the position where that key was
                        // first inserted.
                        keys.put(config.platform + config.platformType, config);
                    }
                } catch (JSONException e) {
                    ContentLog.errorThrowable(e);
                }
                return keys;
            }
        });
        return request;
    }

}
