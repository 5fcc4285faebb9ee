package com.syvetor.basis.utils;

import android.content.pm.PackageManager;

/**
 * What the device offers: an IMEI only on a device with telephony.
 */
public class DeviceConfig {

    private static final DeviceConfig INSTANCE = new DeviceConfig();

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    /**
     * A device without telephony, such as a Wi-Fi tablet, gives false. No permission is checked
     * here.
     */
    public boolean isImeiSupported() {
        return AppContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
