package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.syh.bean.PushParams;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.content.ContentSdk;

import unnamed.AppInitializer;
import unnamed.ProviderManager;

/**
 * The app's start: its settings, ARouter, then AppInitializer (the services, the ad core through AdSdkManager,
 * pre-initialised until the privacy policy is agreed in SplashScreen), then the content SDK.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProviderManager.getInstance().setProvider(new MainAdProvider());
        ARouter.init(this);
        // the ad core's services first: the statistics that AppInitializer registers read them as they start
        AdCoreContext.attach(this);
        AppInitializer.getInstance().init();
        AppInitializer.getInstance().startWithConfig(new PushParams());
        ContentSdk.init(this, ContentOptions.newBuilder().build());
    }
}
