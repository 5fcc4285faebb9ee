package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import unnamed.StatManager;

/** Reported events wait in the local cache, and a flush sends them to the server in one batch and empties the cache. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    @Test
    public void eventsAreCachedThenSentInOneBatch() throws Exception {
        // Answers 200 with "{}" to every request and records each body; closing the server ends
        // the test's traffic.
        try (LocalServer server = new LocalServer(200, "{}")) {
            StatisticsReporter reporter = StatisticsReporter.getInstance(RuntimeEnvironment.getApplication());
            reporter.report("play", new JSONObject().put("n", 1));
            reporter.report("play", new JSONObject().put("n", 2));
            // Caching happens off the test thread, so wait for both rows before checking that
            // nothing was sent yet.
            LocalServer.await(() -> StatRepository.getInstance().count() == 2);
            assertEquals(2, StatRepository.getInstance().count());
            assertEquals(0, server.bodies.size());

            StatManager.getInstance(RuntimeEnvironment.getApplication()).flush();
            LocalServer.await(() -> server.bodies.size() == 1 && StatRepository.getInstance().count() == 0);
            assertEquals(1, server.bodies.size());
            assertEquals(0, StatRepository.getInstance().count());
            JSONObject batch = new JSONObject(server.bodies.get(0));
            // Only the first key's array is checked: both events must travel in that one array.
            Iterator<String> keys = batch.keys();
            assertEquals(2, ((JSONArray) batch.get(keys.next())).length());
        }
    }
}
