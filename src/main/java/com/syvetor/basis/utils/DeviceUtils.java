package com.syvetor.basis.utils;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentHub;

/**
 * The device id as the device service gives it.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceId();
    }
}
