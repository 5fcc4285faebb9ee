package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

/** What the ad module tells the other modules about the running SDK (its params and state). */
public interface IModuleSceneAdService {

    /**
     * The application, usable as a Context that outlives any activity.
     */
    Application getApplication();

    /** 0: test server, 1: production, 2: preview. */
    int getNetMode();

    String getPrdId();

    boolean isDebug();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    int getSDKVersionCode();

    List<String> getFilterUploadEventList();
}
