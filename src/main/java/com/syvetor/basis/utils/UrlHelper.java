package com.syvetor.basis.utils;

import android.text.TextUtils;

import com.syvetor.basis.net.HttpRequester;

/**
 * Reports a visit to a URL: a GET whose answer nobody waits for; {@code extra} is appended as query text.
 */
public class UrlHelper {

    public static void handleUrl(String url, String extra) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(extra)) {
            // Joins with "&" when the URL already has a query, else starts one with "?"; extra is
            // not encoded here.
            url = url + (url.contains("?") ? "&" : "?") + extra;
        }
        HttpRequester.get(url);
    }
}
