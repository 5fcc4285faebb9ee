package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.toast.ToastHelper;

import unnamed.AppLog;

/** Logs a failed request and tells the user the server's message when there is one. */
public final class NetErrorHandler {

    private NetErrorHandler() {
    }

    public static void handle(Context context, VolleyError error) {
        if (error == null) {
            return;
        }
        // String.valueOf turns a null message into the text "null".
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error.getMessage()));
        // Only server errors of this type reach the user as a toast, and only with a context; all
        // others are just logged.
        if (error instanceof StarbabaServerError && context != null) {
            ToastHelper.show(context, error.getMessage());
        }
    }
}
