package com.syvetor.basis.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import unnamed.PackageUtils;

/**
 * The running Application, for code that has no Context of its own.
 */
public class AppContextHolder {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Reads the Application through ActivityThread.currentApplication by reflection. Any failure
     * of that lookup is thrown as an IllegalStateException.
     */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getContext and get both return the same Application.
     */
    public static Context getContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

    public static boolean isWeChatInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isAlipayInstalled() {
        return PackageUtils.isPackageInstalled(getContext(), ALIPAY_PACKAGE);
    }

    /**
     * Tells the user that a permission was refused for good and offers the app's settings page to grant it.
     */
    public static void showPermissionTip(final Activity activity, String tip, final boolean finish) {
        // Not cancelable, so the user has to pick a button. Cancel finishes the activity only when
        // finish is true.
        new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openAppSettings(activity, null, finish))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Opens the system settings page of this app, with an optional tip; finishes the activity if asked.
     */
    public static void openAppSettings(Activity activity, String tip, boolean finish) {
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        }
        // The settings page of this package, named by a "package:" URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // Finished after settings are started, so going back from settings does not return to this
        // activity.
        if (finish) {
            activity.finish();
        }
    }
}
