package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** Adds the scene an ad page was opened from to the page's url, for the page's own statistics. */
public final class StatisticsUrlHelper {

    private StatisticsUrlHelper() {
    }

    public static String appendSceneAdPath(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            // With an empty url or no path, the url comes back unchanged.
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Each parameter is added only when it is set. Parameters already in the url are kept, so
        // a name can appear twice.
        if (path.getLoadId() != null) {
            builder.appendQueryParameter("loadId", path.getLoadId());
        }
        if (path.getAdPos() != null) {
            builder.appendQueryParameter("adPos", path.getAdPos());
        }
        // Uri.Builder encodes the appended values.
        return builder.build().toString();
    }
}
