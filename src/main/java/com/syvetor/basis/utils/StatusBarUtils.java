package com.syvetor.basis.utils;

import android.content.Context;

/**
 * Folds the notification shade away (StatusBarManager.collapsePanels, reached by reflection).
 */
public class StatusBarUtils {

    public static void collapseStatusBar(Context context) {
        try {
            // "statusbar" is the platform name of the status bar service.
            Object service = context.getSystemService("statusbar");
            if (service != null) {
                service.getClass().getMethod("collapsePanels").invoke(service);
            }
        } catch (Exception e) {
            // Any failure, including a missing method or a refused call, is only logged.
            LogUtils.logThrowable("StatusBarUtils", e);
        }
    }
}
