package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the caller's tip (AdWorkerParams video tips) while a video ad plays, and takes it away when the video ends.
 */
public class VideoTipsController {

    private static VideoTipsController instance;

    private final Context context;
    private Toast toast;

    private VideoTipsController(Context context) {
        // The application context, because the singleton outlives any Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoTipsController getInstance(Context context) {
        if (instance == null) {
            instance = new VideoTipsController(context);
        }
        return instance;
    }

    public void showTips(String tips) {
        // The earlier tip goes first, so at most one tip shows at a time; an empty tip only
        // clears.
        clearTips();
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
        toast.show();
    }

    public void clearTips() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
