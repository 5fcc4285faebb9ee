package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdTimingListener;
import unnamed.EcpmStatistics;

/** Ads of a position through the ad platforms that the app's start registers, against a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty event list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records each listener callback as one word in events, in the order it arrives.
     */
    private AdWorker worker(String position) {
        return new AdWorker(app, new SceneAdRequest(position), new AdWorkerParams(), new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String s1) {
                events.add("failed");
            }

            @Override
            public void onAdShowed() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
    }

    /**
     * Shows on a freshly set-up Activity, then idles the main looper so the show and close
     * callbacks run before the assertions.
     */
    private void show(AdWorker worker) {
        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position's first source has no ad (empty code id), so the next one is loaded through the registered platform. */
    @Test
    public void loadFallsThroughToTheNextSourceThenShowsAndCloses() throws Exception {
        // The first source's adId is empty, so the worker has to move on to the second source,
        // 1001.
        String config = "{\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"\",\"adType\":4},"
                + "{\"adPlatform\":\"\",\"adId\":\"1001\",\"adType\":4}]}";
        try (LocalServer server = new LocalServer(200, config)) {
            AdWorker worker = worker("pos1");
            worker.load();
            // Waits for the first callback, whether loaded or failed.
            LocalServer.await(() -> !events.isEmpty());
            assertEquals("[loaded]", events.toString());
            assertEquals("1001", worker.getSucceedLoader().getPositionId());
            assertTrue(server.bodies.get(0).contains("pos1"));

            // the ad core counts the ads shown today for its statistics
            ISdkConfigService counts = ServiceManager.getService(ISdkConfigService.class);
            // Read before showing, so the check holds however many ads were already shown today.
            int before = counts.getAdShowTimes(app);
            show(worker);
            assertEquals("[loaded, shown, closed]", events.toString());
            assertEquals(before + 1, counts.getAdShowTimes(app));
        }
    }

    /** A shown ad goes to the ad statistics, which count it with its eCPM (ARPU = eCPM / 10). */
    @Test
    public void aShownAdIsCountedWithItsEcpm() throws Exception {
        // An eCPM of 12.5 should accumulate as an ARPU of 12.5 / 10 = 1.25.
        String config = "{\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"1001\",\"adType\":4,\"ecpm\":12.5}]}";
        try (LocalServer server = new LocalServer(200, config)) {
            AdWorker worker = worker("pos2");
            worker.load();
            LocalServer.await(() -> !events.isEmpty());
            show(worker);
        }
        BigDecimal arpu = new BigDecimal("1.25");
        // compareTo is used because BigDecimal.equals also compares scale, so 1.25 and 1.250 would
        // differ.
        LocalServer.await(() -> EcpmStatistics.getInstance().getAccumulativeArpu().compareTo(arpu) == 0);
        assertEquals(0, EcpmStatistics.getInstance().getAccumulativeArpu().compareTo(arpu));
    }
}
