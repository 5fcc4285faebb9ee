package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.LocalServer;

import android.app.Activity;
import android.os.Looper;

import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AdTimingListener;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    /** The position's first source has no ad (empty code id), so the next one is loaded through the Baidu factory. */
    @Test
    public void loadFallsThroughToTheNextSourceAndReportsLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSourceManager.getInstance().addAdSource(new AdSource("", AdLoaderFactory::createLoader));
        List<String> events = new ArrayList<>();
        String config = "{\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"\",\"adType\":4},"
                + "{\"adPlatform\":\"\",\"adId\":\"1001\",\"adType\":4}]}";
        try (LocalServer server = new LocalServer(200, config)) {
            AdWorker worker = new AdWorker(app, new SceneAdRequest("pos1"), new AdWorkerParams(), new AdTimingListener() {
                @Override
                public void onAdLoaded() {
                    events.add("loaded");
                }

                @Override
                public void onAdFailed(String s1) {
                    events.add("failed");
                }
            });
            worker.load();
            LocalServer.await(() -> !events.isEmpty());
            assertEquals("[loaded]", events.toString());
            assertEquals("1001", worker.getSucceedLoader().getPositionId());
            assertTrue(server.bodies.get(0).contains("pos1"));

            // the ad core counts the ads shown today for its statistics
            ISdkConfigService counts = ServiceManager.getService(ISdkConfigService.class);
            int before = counts.getAdShowTimes(app);
            worker.show(Robolectric.buildActivity(Activity.class).setup().get());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 1, counts.getAdShowTimes(app));
        }
    }
}
