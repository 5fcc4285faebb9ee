package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentHub;

/**
 * The device id as the device service gives it; the maker's system (ROM) of the device.
 */
public class DeviceUtils {

    /** Makers whose system the app tells apart, in the order of their ROM type (1 = the first). */
    private static final String[] ROM_MAKERS = {"huawei", "xiaomi", "oppo", "vivo", "meizu", "samsung"};

    /** The ROM type of the device by its maker: 1-based index in {@link #ROM_MAKERS}, 0 for any other. */
    public static int getRomType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (int i = 0; i < ROM_MAKERS.length; i++) {
            if (maker.contains(ROM_MAKERS[i])) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Whether the status bar shows a coloured small icon: before Android 5 it does, later ones draw it white. */
    public static boolean isColorIconSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getDeviceId(Context context) {
        return ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceId();
    }
}
