package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.thridggsdk.DPDramaService;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import unnamed.DramaInfo;

/**
 * For the drama screens under test: a local server the configured base URL points at, answering every request
 * with one body, and the dramas given to the catalogue of the drama service the app registered (the short-drama SDK's
 * stand-in). The app reads a response's payload under its hidden key, which is "" in this build.
 */
public final class DramaServer {
    private final HttpServer server;

    public DramaServer(String payload) throws Exception {
        // For example, payload {"a":1} gives the body {"":{"a":1}}.
        byte[] body = ("{\"\":" + payload + "}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set only after start(), because the port is known only once the server is bound.
        System.setProperty(NetConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // as at a fresh start: the data center (one per process, shared by the tests) fetches again
        for (String synced : new String[]{"lastSyncTime", "lastListTime"}) {
            Field field = DramaDataCenter.class.getDeclaredField(synced);
            field.setAccessible(true);
            field.setLong(DramaDataCenter.Companion.getInstance(), -1L);
        }
    }

    /**
     * Returns this so calls can chain. The cover name comes from the id, e.g. 104 gives
     * "cover104.png". stop() does not remove dramas added here.
     */
    public DramaServer drama(long id, String title, String type, int total) {
        DramaInfo info = new DramaInfo();
        info.dramaId = id;
        info.title = title;
        info.type = type;
        info.total = total;
        info.coverImage = "cover" + id + ".png";
        ((DPDramaService) ComponentHub.ApiProvider.getInstance().getDramaService()).addDramas(info);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (requests and background work run on their own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 30 s deadline. The condition is checked first, so one that already holds returns without
        // idling.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            // Throws AssertionError so a timeout fails the test the same way a failed assert does.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
