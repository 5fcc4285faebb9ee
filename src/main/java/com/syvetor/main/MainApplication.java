package com.syvetor.main;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.bean.PushParams;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.content.ContentSdk;
import com.telmeno.core.statistics.support.StatFilter;

import unnamed.AdSourceConfigManager;
import unnamed.AppInitializer;
import unnamed.FontScaleManager;
import unnamed.ProviderManager;
import unnamed.StatManager;

/**
 * The app's start: its settings, ARouter, then AppInitializer (the services, the ad core through AdSdkManager,
 * pre-initialised until the privacy policy is agreed in SplashScreen), the ad core's statistics and ad source configs,
 * the content SDK, then the main business module's start (the drama notification). Its resources keep the app's font
 * scale (FontScaleManager).
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, so every later step in this method can already reach the
        // ad provider.
        ProviderManager.getInstance().setProvider(new MainAdProvider());
        // ARouter is initialised before the initializer and the main service lookup further down.
        ARouter.init(this);
        // the ad core's services first: the statistics that AppInitializer registers read them as they start
        AdCoreContext.attach(this);
        // init() comes before startWithConfig(), and both come before the statistics filter and
        // the ad source configs.
        AppInitializer.getInstance().init();
        AppInitializer.getInstance().startWithConfig(new PushParams());
        StatManager.getInstance(this).init(new StatFilter());
        AdSourceConfigManager.init();
        ContentSdk.init(this, ContentOptions.newBuilder().build());
        // Runs last, after the content SDK and ad configs are set up.
        ComponentHub.ApiProvider.getInstance().getMainService().onAppOncreateWorkInMainProcess();
    }

    @Override
    public Resources getResources() {
        // Runs on every resource request, so the configured scale applies to each lookup made
        // through the application, not just the first.
        return FontScaleManager.getInstance().applyConfiguredScale(super.getResources());
    }
}
