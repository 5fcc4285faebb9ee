package com.telmeno.core.base.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.syvetor.vipgift.AppConfig;

/** The SDK server's address and the urls of its functions. */
public final class NetUtils {

    /** System property that points the SDK at another server (e.g. a local one); AppConfig.API_BASE_URL if unset. */
    public static final String SERVER_PROPERTY = "telmeno.server.url";

    private NetUtils() {
    }

    public static String getHost() {
        // The system property wins over AppConfig.API_BASE_URL. It is read on every call, so
        // setting it later takes effect for later urls.
        return System.getProperty(SERVER_PROPERTY, AppConfig.API_BASE_URL);
    }

    /** Joins the host and the non-empty parts with single slashes. */
    public static String buildUrl(String host, String... parts) {
        // A null host counts as empty. The first non-empty part is then appended without a slash
        // before it.
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Exactly one slash ends up between pieces. Example: host "a/" with parts "/b", null
            // and "c" gives "a/b/c".
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = part.charAt(0) == '/';
            if (slashEnd && slashStart) {
                url.append(part, 1, part.length());
            } else {
                if (!slashEnd && !slashStart && url.length() > 0) {
                    url.append('/');
                }
                url.append(part);
            }
        }
        return url.toString();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
