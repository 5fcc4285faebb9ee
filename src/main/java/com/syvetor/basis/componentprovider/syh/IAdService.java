package com.syvetor.basis.componentprovider.syh;

import android.app.Application;

import com.syvetor.basis.componentprovider.syh.bean.PushParams;

/**
 * Starts the ad SDK: before and after the user agrees to the privacy policy.
 */
public interface IAdService {
    /**
     * Runs first, possibly before the user agrees; beforeAgree says which case it is.
     */
    void preInit(Application application, boolean beforeAgree);

    void init(Application application, PushParams params);

    void initAfterAgree(Application application, PushParams params);

    void setTestDeviceId(String deviceId);
}
