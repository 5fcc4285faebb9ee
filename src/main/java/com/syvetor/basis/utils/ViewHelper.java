package com.syvetor.basis.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syvetor.basis.net.NetConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Hands the signed-in user's token and the user's properties to the app's web pages, as cookies of the
 * server (base URL) that the web views load.
 */
public class ViewHelper {

    private static final String COOKIE_TOKEN = "token";
    private static final String COOKIE_PROPERTIES = "properties";

    private static Context context;
    private static String token;
    private static final JSONObject properties = new JSONObject();

    public static void init(Context appContext) {
        // Held as the application context because the field is static and outlives any activity.
        context = appContext.getApplicationContext();
        CookieManager.getInstance().setAcceptCookie(true);
        // Writes whatever token and properties were set before init.
        writeCookies();
    }

    public static void setToken(String value) {
        token = value;
        writeCookies();
    }

    public static void clearToken() {
        token = null;
        writeCookies();
    }

    /** Adds the properties to those the pages get, or replaces them all when {@code merge} is false. */
    public static void uploadProperties(JSONObject values, boolean merge) {
        synchronized (properties) {
            if (!merge) {
                // Emptying through the key iterator clears the object in place, so the final field
                // and its lock keep their identity.
                Iterator<String> old = properties.keys();
                while (old.hasNext()) {
                    old.next();
                    old.remove();
                }
            }
            // A JSONException stops the copy partway; keys copied before it stay.
            try {
                Iterator<String> keys = values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    properties.put(key, values.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        writeCookies();
    }

    public static void configure(WebView webView) {
        // Third-party cookies are enabled per WebView, so each view is configured on its own.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        writeCookies();
    }

    private static void writeCookies() {
        // Before init there is no context for the base URL; changes stay in memory and init writes
        // them.
        if (context == null) {
            return;
        }
        String url = NetConfig.getBaseUrl(context);
        CookieManager cookies = CookieManager.getInstance();
        // A null token writes "Max-Age=0" so the page drops the old token. Values are URL-encoded
        // so a ";" or "=" in them can't split the cookie.
        cookies.setCookie(url, COOKIE_TOKEN + "=" + (token == null ? "; Max-Age=0" : Uri.encode(token)));
        synchronized (properties) {
            cookies.setCookie(url, COOKIE_PROPERTIES + "=" + Uri.encode(properties.toString()));
        }
        // Persists the cookies at once instead of at the cookie manager's next sync.
        cookies.flush();
    }
}
