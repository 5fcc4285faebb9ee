package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanActivity;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanFragment;


import unnamed.XiaomanScene;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.base.info.ContentInfoProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback2;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.AdSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The content SDK on a running ad core: its routing by platform (to the Baidu loader module) and its Xiaoman entrance. */
@RunWith(RobolectricTestRunner.class)
public class ContentSdkTest {

    /**
     * Errors may be reported off the test thread, hence the thread-safe list.
     */
    private final List<String> errors = new CopyOnWriteArrayList<>();
    private InfoConfig info;

    /** Starts the ad core and the content SDK (with the services the ad core offers); the server setting points at a port where nothing answers. */
    static String start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String deadUrl;
        try (LocalServer server = new LocalServer(200, "{}")) {
            deadUrl = System.getProperty(NetUtils.SERVER_PROPERTY);
        }
        System.setProperty(NetUtils.SERVER_PROPERTY, deadUrl);
        // A config service stub reporting 0 shows, 0 clicks and no city.
        ServiceManager.registerService(ISdkConfigService.class, new ISdkConfigService() {
            public int getAdShowTimes(Context context) { return 0; }
            public int getAdClickTimes(Context context) { return 0; }
            public String getCity() { return null; }
        });
        Utils.init(app);
        // The ad core is started before the content SDK, which relies on its services.
        AdCoreContext.init(app, AdCoreParams.builder().build());
        ContentSdk.init(app, ContentOptions.newBuilder().build());
        return deadUrl;
    }

    @Before
    public void setUp() throws Exception {
        start();
        // Info target "77". Only errors are recorded, and loaded results are ignored.
        info = InfoConfig.newBuilder("77").setListener(new InfoCallback2() {
            public void onLoaded(ContentInfoProvider provider, List<String> channelIds) {
            }

            public void onLoadedError(String error) {
                errors.add(String.valueOf(error));
            }
        }).build();
    }

    @After
    public void tearDown() {
        // Clears the dead URL that start() set, so later tests don't inherit it.
        System.setProperty(NetUtils.SERVER_PROPERTY, LocalServer.NO_SERVER);
    }

    @Test
    public void initOnTheAdCoreGivesTheLoaderAndItsModules() {
        // init installs a working instance rather than the no-op fallback.
        assertFalse(ContentSdk.getInstance() instanceof ContentCallback.NoOpContentCallback);
        assertNotNull(ModuleRegistry.getModule(AdSceneModule.class).getApplicationContent());
    }

    /** (The page itself then asks the server for its scene, a request that can't leave: its header name is hidden.) */
    @Test
    public void xiaomanEntranceCreatesItsFragmentAndStartsItsPage() {
        XiaomanScene entrance = ContentSdk.getInstance().createXiaomanEntrance("9");
        XiaomanFragment fragment = entrance.createFragment();
        assertTrue(fragment instanceof SceneXiaomanFragment);
        // The position "9" must reach both the fragment's arguments and the started intent's
        // extra.
        assertEquals("9", fragment.getNativeFragment().getArguments().getString(""));

        entrance.startActivity(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SceneXiaomanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9", started.getStringExtra(""));
    }

    @Test
    public void configIsRoutedByItsPlatformAndAnUnknownOneIsAnError() {
        ContentConfig config = new ContentConfig();
        // The same config object is reused with only its platform changed. Both of these platforms
        // must be routed without an error.
        for (ContentConfigPlatform platform : new ContentConfigPlatform[]{ContentConfigPlatform.BAIDU, ContentConfigPlatform.CSJ_INFO}) {
            config.platform = platform.getPlatform();
            new ContentRequest(RuntimeEnvironment.getApplication()).setInfoTarget(info).dispatchConfig(config);
        }
        assertTrue(errors.isEmpty());
        // KS_VIDEO is expected to produce exactly one error.
        config.platform = ContentConfigPlatform.KS_VIDEO.getPlatform();
        new ContentRequest(RuntimeEnvironment.getApplication()).setInfoTarget(info).dispatchConfig(config);
        assertEquals(1, errors.size());
    }
}
