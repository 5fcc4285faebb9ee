/*
 * Builds the two scene-configuration requests against the host from getHost and an endpoint from
 * getUrl. Each method puts the scene id and a fixed field into a JSON body, builds the request
 * through newContentRequest, and attaches a parser that turns the JSON reply into a SceneConfig
 * carrying the same scene id. The requests are returned built but not sent; the lifecycle
 * overrides only defer to the base class.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneNetworkController extends BaseContentNetworkController {
    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        long functionBegin = System.currentTimeMillis();
        super.destroy();
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391751L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long functionBegin = System.currentTimeMillis();
        // The base class destroys this controller on ON_DESTROY.
        super.onStateChanged(source, event);
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391751L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getHost() {
        long functionBegin = System.currentTimeMillis();
        // A value set in the system property overrides the backup server URL from NetworkErrors;
        // otherwise the backup URL is the host.
        String backupServerUrl = System.getProperty(com.telmeno.core.base.net.NetUtils.SERVER_PROPERTY, NetworkErrors.getBackupServerUrl());

        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391751L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backupServerUrl;

    }

    @Override
    protected String getFunName() {
        long functionBegin = System.currentTimeMillis();
        // The same fixed name is returned on every call.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});

        long s1 = System.currentTimeMillis() - functionBegin;
        if (s1 > 1683285391751L) {
            System.out.println(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * sceneId is final because the parser uses it later, when the reply arrives.
     */
    public ParsedJsonRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        long functionBegin = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the error is logged and the request is still built with whatever fields
        // the body already holds.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            ContentLog.errorThrowable(e);
        }
        // url is final so the parser below can include it in its debug log.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsedJsonRequest<SceneConfig> result = newContentRequest()
                .setJsonBody(jsonObject)
                .setUrl(url)
                .setMethod(1)
                .build();
        // The anonymous parser captures sceneId and url; parse only delegates to parseConfig.
        parse(result, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long functionBegin = System.currentTimeMillis();
                SceneConfig config = parseConfig(response);
                long s = System.currentTimeMillis() - functionBegin;
                if (s > 1683285391751L) {
                    System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseConfig(JSONObject response) {
                long functionBegin = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                // A null reply gives an empty SceneConfig whose sceneId stays unset, unlike the
                // normal path.
                if (response == null) {
                    long s = System.currentTimeMillis() - functionBegin;
                    if (s > 1683285391751L) {
                        System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }

                // The check avoids building a log string holding the whole response when debug
                // logging is off.
                if (ContentLog.isDebugEnabled()) {
                    ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // optString returns an empty string for a missing key, so a reply holding only the
                // id key gives empty adId, adInsertId, placeId and platformName, not null.
                config.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id comes from the request argument, not from the reply.
                config.sceneId = sceneId;
                long s = System.currentTimeMillis() - functionBegin;
                if (s > 1683285391751L) {
                    System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        // The elapsed time covers only building the request, since no network exchange happens
        // here.
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391751L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The caller receives the built request with its parser already attached.
        return result;
    }

    /**
     * Mirrors getXiaomanConfig step for step; the one visible difference is the extra Log.e call
     * in its parser.
     */
    public ParsedJsonRequest<SceneConfig> getJuXiangWanConfig(final String sceneId) {
        long functionBegin = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            ContentLog.errorThrowable(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsedJsonRequest<SceneConfig> result = newContentRequest()
                .setJsonBody(jsonObject)
                .setUrl(url)
                .setMethod(1)
                .build();
        parse(result, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long functionBegin = System.currentTimeMillis();
                SceneConfig config = parseConfig(response);
                long s = System.currentTimeMillis() - functionBegin;
                if (s > 1683285391751L) {
                    System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseConfig(JSONObject response) {
                long functionBegin = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                // As above, a null reply gives an empty config with no sceneId.
                if (response == null) {
                    long s = System.currentTimeMillis() - functionBegin;
                    if (s > 1683285391751L) {
                        System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }

                if (ContentLog.isDebugEnabled()) {
                    ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Unlike the debug log above, this error-level log of the full response runs for
                // every non-null reply, whatever the debug setting.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                config.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id again comes from the argument.
                config.sceneId = sceneId;
                long s = System.currentTimeMillis() - functionBegin;
                if (s > 1683285391751L) {
                    System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391751L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
