package com.syvetor.basis.utils;

import com.syvetor.basis.componentprovider.ComponentHub;

/**
 * The signed-in user's numeric id and the device id, from the account and device services.
 */
public class DeviceInfoManager {

    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    /** The user id as a number, 0 when nobody is signed in. */
    public int getUserId() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for a non-numeric
            // id, so both give 0.
            return Integer.parseInt(ComponentHub.ApiProvider.getInstance().getUserProvider().getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDeviceId() {
        return ComponentHub.ApiProvider.getInstance().getDeviceService().getDeviceId();
    }
}
