package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.AppSettings;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.content.ContentSdk;

import unnamed.ProviderManager;

/**
 * The app's start: ARouter, the ad core and the content SDK.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProviderManager.getInstance().setProvider(new MainAdProvider());
        ARouter.init(this);

        // the ad core before the content SDK (AdSdkManager, which builds the full params, is not in the build); until
        // the privacy policy is agreed (SplashScreen) it is only pre-initialised
        AdCoreParams params = AdCoreParams.builder().activityClass(MainActivity.class).build();
        if (AppSettings.getInstance().isPrivacyAgreed()) {
            AdCoreContext.init(this, params);
        } else {
            AdCoreContext.preInit(this, params);
        }
        ContentSdk.init(this, ContentOptions.newBuilder().build());
    }
}
