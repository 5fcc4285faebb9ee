package com.syvetor.drama.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.drama.debug.DebugSettings;
import com.syvetor.syhsdk.SyhService;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The play screen's ad cache, through the program's syh service and ad core, against a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    /**
     * One ad entry with id 1001 and type 4, served as the ad configuration.
     */
    private static final String CONFIG = "{\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"1001\",\"adType\":4}]}";

    private final SyhService syh = new SyhService();
    private final List<String> askedKeys = new ArrayList<>();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(ISyhService.class, syh);
        // Wraps the syh service's getValidCaches and records every key asked, so the test can
        // count lookups.
        hub.register(ICacheComponent.class, (key, max) -> {
            askedKeys.add(key);
            return syh.getValidCaches(key, max);
        });
    }

    /** A failed load is tried again after a minute; the loaded ad is then handed to the listeners and is a valid cache. */
    @Test
    public void fourCachesReloadAfterAnError() throws Exception {
        CacheManager caches = CacheManager.Companion.getInstance();
        List<CacheLoader> told = new ArrayList<>();
        caches.addListener(loader -> {
            told.add(loader);
            return Unit.INSTANCE;
        });
        // the cache keys are hidden strings (""), so the four caches share the syh service's one task
        SyhTask task = syh.create(new RequestConfig());

        // A 500 reply makes the first load fail. Exactly one request reaches this server.
        try (LocalServer failing = new LocalServer(500, "{}")) {
            caches.reloadAll();
            LocalServer.await(() -> task.getAdResult().getError() != null);
            assertEquals(1, failing.bodies.size());
        }
        try (LocalServer server = new LocalServer(200, CONFIG)) {
            // 59 s of main-looper time is not enough for the retry: no request arrives yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertTrue(server.bodies.isEmpty());
            // The last second completes the minute, and the retry goes out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            LocalServer.await(() -> !told.isEmpty());

            assertEquals(1, server.bodies.size());
            assertEquals(1, caches.getValidCaches().size());
            // Each of the four caches asks once, all with the same key.
            assertEquals(4, askedKeys.size());
        }
    }

    /** The drama debug switch forces a load failure in a debug build only: in this release build the load goes out. */
    @Test
    public void debugSwitchForcesNoFailureInAReleaseBuild() throws Exception {
        // Storing "true" under the switch's key turns the debug flag on, as the next line checks.
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "true");
        assertTrue(DebugSettings.isFlagEnabled());
        List<String> events = new ArrayList<>();
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), "pos7", new RequestCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });

        // Serves the one-ad configuration with a 200.
        try (LocalServer server = new LocalServer(200, CONFIG)) {
            controller.loadAd();
            LocalServer.await(() -> !events.isEmpty());
            // Six more seconds of looper time would let a forced failure show. None does, so
            // events holds only "loaded".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

            // The request body carries the position id passed to AdController.
            assertTrue(server.bodies.get(0).contains("pos7"));
            assertEquals(List.of("loaded"), events);
            assertTrue(controller.isAdReady());
        }
    }
}
