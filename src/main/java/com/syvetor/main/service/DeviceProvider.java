package com.syvetor.main.service;

import android.app.Activity;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.device.IDeviceProvider;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.main.debug.DebugToolsLauncher;
import com.telmeno.core.adcore.core.AdCoreContext;

import unnamed.DeviceInfo;

/**
 * The device's ids as the ad core reads them (none before the privacy agreement), the user's token and the debug
 * page of the device.
 */
public class DeviceProvider implements IDeviceProvider {

    /**
     * The last value returned by getDeviceId(); null until that has been called once.
     */
    private String cachedDeviceId;

    @Override
    public MdidInfoBean getMdidInfo() {
        MdidInfoBean bean = new MdidInfoBean();
        // Without ad core params (before the privacy agreement), the OAID is null instead of a
        // failure.
        bean.setOaid(AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getOaid());
        return bean;
    }

    @Override
    public String getDeviceId() {
        // Every call asks DeviceInfo again and refreshes the cached value read by
        // getCachedDeviceId().
        cachedDeviceId = DeviceInfo.getUniqueId(AppContextHolder.getContext());
        return cachedDeviceId;
    }

    @Override
    public String getCachedDeviceId() {
        return cachedDeviceId;
    }

    @Override
    public String getToken(Activity activity) {
        return ComponentHub.ApiProvider.getInstance().getUserService().getToken();
    }

    @Override
    public DeviceActivateBean getDeviceActivateBean() {
        DeviceActivateBean bean = new DeviceActivateBean();
        // The model name, and the manufacturer as the platform name.
        bean.setModelName(Build.MODEL);
        bean.setPlatformName(Build.MANUFACTURER);
        return bean;
    }

    @Override
    public String getShareToken() {
        return ComponentHub.ApiProvider.getInstance().getAccountProvider().getAccountToken();
    }

    @Override
    public void openDebugPage(Activity activity) {
        new DebugToolsLauncher(activity).showDebugPanel();
    }
}
