package com.telmeno.core.adcore.core;

import android.app.Application;

import com.telmeno.core.BuildConfig;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the ad core tells the other modules about itself: its Application and params ({@link AdCoreContext}), its
 * version, and whether it is only pre-initialised (the user has not agreed to the privacy policy yet: no device ids
 * are read then).
 */
final class ModuleSceneAdService implements IModuleSceneAdService {

    /**
     * Handed out as is, so what one caller adds every caller sees; copy-on-write lets adds and
     * iteration happen at once.
     */
    private final List<String> filterUploadEventList = new CopyOnWriteArrayList<>();

    @Override
    public Application getApplication() {
        return AdCoreContext.getApplication();
    }

    @Override
    public int getNetMode() {
        AdCoreParams params = AdCoreContext.getParams();
        // 0 while the ad core has no params yet.
        return params == null ? 0 : params.getNetMode();
    }

    @Override
    public String getPrdId() {
        return AdCoreContext.getAppId();
    }

    @Override
    public boolean isDebug() {
        return AdCoreContext.isDebug();
    }

    @Override
    public boolean isDisableAndroidId() {
        return AdCoreContext.isOnlyPreInit();
    }

    @Override
    public boolean isOnlyPreInit() {
        return AdCoreContext.isOnlyPreInit();
    }

    @Override
    public int getSDKVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        return filterUploadEventList;
    }
}
