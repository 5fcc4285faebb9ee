package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.NetworkUtils;
import com.syvetor.basis.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import unnamed.DeviceInfo2;

/**
 * Request URLs, the common parameters every request carries, and the body envelope:
 * {"data": params, "test": whether the test server is meant, "timestamp": app time}.
 */
public class NetUtils {

    /** The base URL of NetConfig; whether the test server is meant travels in the body (see wrapParams). */
    public static String getHost(boolean test) {
        return NetConfig.getBaseUrl(AppContextHolder.getContext());
    }

    /** {@code service} is a full host (a controller's getHost()) or a service path under the base URL. */
    public static String buildUrl(String path, String service, boolean test) {
        // A full URL is used as the host; anything else goes under the base URL. For example,
        // service "user" and path "info" give base/user/info.
        String host = URLUtil.isNetworkUrl(service) ? service : join(getHost(test), service);
        return join(host, path);
    }

    public static String buildUrl(String path, String service, long timestamp) {
        String url = buildUrl(path, service, DebugUtils.isDebug());
        // Uses & when the URL already has a query. For example, ".../info?x=1" becomes
        // ".../info?x=1&timestamp=42".
        return url + (url.contains("?") ? "&" : "?") + "timestamp=" + timestamp;
    }

    public static String buildUrl(String host, String service, String path, boolean test) {
        return join(join(host, service), path);
    }

    static String join(String base, String part) {
        // join puts exactly one slash between the parts: "a/"+"/b", "a"+"b" and "a/"+"b" all give
        // "a/b". An empty part returns the other part unchanged.
        if (TextUtils.isEmpty(part)) {
            return base;
        }
        if (TextUtils.isEmpty(base)) {
            return part;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = part.startsWith("/");
        if (slashEnd && slashStart) {
            return base + part.substring(1);
        }
        return slashEnd || slashStart ? base + part : base + "/" + part;
    }

    public static String getProductId(Context context) {
        // The package name serves as the product id.
        return context.getPackageName();
    }

    /** The parameters every request carries: product, app version and device. */
    public static JSONObject getBaseParams(Context context) {
        // A new object on each call, so callers may add keys without touching another request's
        // parameters.
        JSONObject params = new JSONObject();
        try {
            params.put("productId", getProductId(context));
            params.put("versionName", DeviceInfo2.getVersionName(context));
            params.put("versionCode", DeviceInfo2.getVersionCode(context));
            params.put("androidId", getAndroidId(context));
            params.put("model", Build.MODEL);
            params.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject getParamJsonObject(Context context) {
        return getBaseParams(context);
    }

    /** A copy of a controller's base parameters that a request may add to. */
    public static JSONObject getParamJsonObject(JSONObject baseParams) {
        // Copies top-level keys only. A nested JSONObject or JSONArray is shared between the copy
        // and the original.
        JSONObject params = new JSONObject();
        try {
            Iterator<String> keys = baseParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, baseParams.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createParams(String productId) {
        JSONObject params = getBaseParams(AppContextHolder.getContext());
        try {
            // Replaces the package name that getBaseParams set with the given productId.
            params.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject wrapParams(JSONObject params, boolean test) {
        return wrap(params, test, TimeUtils.currentTime());
    }

    public static JSONObject buildRequestData(JSONObject params, long timestamp) {
        // Here test follows DebugUtils.isDebug(), not the chosen server environment.
        return wrap(params, DebugUtils.isDebug(), timestamp);
    }

    private static JSONObject wrap(JSONObject params, boolean test, long timestamp) {
        // The params sit under "data". For example, {"a":1} becomes
        // {"data":{"a":1},"test":...,"timestamp":...}.
        JSONObject body = new JSONObject();
        try {
            body.put("data", params);
            body.put("test", test);
            body.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static String getAndroidId(Context context) {
        return DeviceInfo2.getAndroidId(context);
    }

    public static String getIp() {
        return NetworkUtils.getLocalIp(AppContextHolder.getContext());
    }

    public static String getMac(Context context) {
        return DeviceInfo2.getMacAddress();
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
