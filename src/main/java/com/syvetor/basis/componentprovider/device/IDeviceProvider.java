package com.syvetor.basis.componentprovider.device;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * The device's ids, activation and tokens.
 */
public interface IDeviceProvider {
    MdidInfoBean getMdidInfo();

    String getDeviceId();

    String getCachedDeviceId();

    String getToken(Activity activity);

    DeviceActivateBean getDeviceActivateBean();

    String getShareToken();

    /**
     * Takes an Activity, so it is called from a screen, not from the Application.
     */
    void openDebugPage(Activity activity);
}
