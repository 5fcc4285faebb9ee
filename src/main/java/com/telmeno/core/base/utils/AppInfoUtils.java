package com.telmeno.core.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /** Package name, version name and version code of the app, as "package versionName(versionCode)". */
    public static String getAppInfo() {
        // Throws IllegalStateException while the ad service is not registered, so call this only
        // after the SDK's init.
        Context context = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Example: "com.example.app 1.2(12)". The int versionCode field is read.
            return info.packageName + " " + info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // Only the package name when the package info can't be read.
            return context.getPackageName();
        }
    }
}
