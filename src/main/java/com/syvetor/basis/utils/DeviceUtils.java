package com.syvetor.basis.utils;

import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.syvetor.basis.componentprovider.ComponentHub;

/**
 * The device id as the device service gives it, and the ROM the device runs.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        // context is not used; the id comes from the device provider.
        return ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceId();
    }

    /** The ROM family: 1 EMUI (Huawei, Honor), 2 MIUI (Xiaomi), 3 ColorOS (OPPO), 4 Funtouch (vivo), 5 Flyme (Meizu), 0 any other. */
    public static int getRomType() {
        // Checked in this order, and the first match wins.
        if (RomUtils.isHuawei()) return 1;
        if (RomUtils.isXiaomi()) return 2;
        if (RomUtils.isOppo()) return 3;
        if (RomUtils.isVivo()) return 4;
        if (RomUtils.isMeizu()) return 5;
        return 0;
    }

    /** MIUI shows a notification's small icon in its colours; other ROMs draw it as a white shape. */
    public static boolean isColorIconSupported() {
        return RomUtils.isXiaomi();
    }
}
