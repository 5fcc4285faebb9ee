package com.syvetor.basis.net;

import android.content.Context;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where requests go. The base URL is the setting {@value #BASE_URL_PROPERTY} (a system property), by default
 * AppConfig.API_BASE_URL. The server environment is chosen in the debug menu of a debug build and kept in
 * the CacheManager store; otherwise it is the online one.
 */
public class NetConfig {

    public static final String BASE_URL_PROPERTY = "api.base_url";

    public static final String ENV_ONLINE = "online";
    public static final String ENV_TEST = "test";
    public static final String ENV_PREVIEW = "preview";

    private static final String KEY_ENVIRONMENT = "net_environment";

    private static final NetConfig INSTANCE = new NetConfig();

    public static NetConfig getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl(Context context) {
        // A system property, when set, replaces AppConfig.API_BASE_URL. The context is not read.
        return System.getProperty(BASE_URL_PROPERTY, AppConfig.API_BASE_URL);
    }

    public void setEnvironment(String environment) {
        // This is read back only by getServerEnvironment, in a debug build with allowDebugChoice.
        CacheManager.getInstance(AppContextHolder.getContext()).putString(KEY_ENVIRONMENT, environment);
    }

    /** The environment chosen in the debug menu when {@code allowDebugChoice} and this is a debug build, else online. */
    public static String getServerEnvironment(boolean allowDebugChoice) {
        if (allowDebugChoice && DebugUtils.isDebug()) {
            // If nothing is stored yet, the environment is online.
            return CacheManager.getInstance(AppContextHolder.getContext()).getString(KEY_ENVIRONMENT, ENV_ONLINE);
        }
        return ENV_ONLINE;
    }

    public static boolean isTestServer() {
        // Both checks allow the debug choice; when DebugUtils.isDebug() is false, both return
        // false.
        return ENV_TEST.equals(getServerEnvironment(true));
    }

    public static boolean isPreviewServer() {
        return ENV_PREVIEW.equals(getServerEnvironment(true));
    }

    /**
     * The parameters the ad core's statistics carry: the base parameters of every request, the server environment
     * when {@code withEnvironment}, and whether the install counts as bought traffic.
     */
    public static JSONObject buildStatisticsParams(Context context, boolean withEnvironment, boolean bought) {
        // getBaseParams builds a fresh object, so the keys added here don't reach other requests.
        JSONObject params = NetUtils.getBaseParams(context);
        try {
            if (withEnvironment) {
                params.put("environment", getServerEnvironment(true));
            }
            // bought is always present; environment appears only when asked for.
            params.put("bought", bought);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
