package com.telmeno.core.base.net;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a server on 127.0.0.1 that answers every request with one status and body, the SDK pointed at it. */
public final class LocalServer implements AutoCloseable {

    /** Where the tests point the servers when none of theirs runs (the pom sets it too): nothing listens there. */
    public static final String NO_SERVER = "http://127.0.0.1:9/";

    /**
     * Request bodies in arrival order. The handler adds on the server's thread while tests read on
     * theirs, hence the thread-safe list.
     */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer(int status, String answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which differs from the String length once a
            // character needs more than one byte.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // A global property: a newer LocalServer replaces this address, and closing any instance
        // resets it to NO_SERVER.
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // Registered again on every construction, with debug on and product id "1".
        ServiceManager.registerService(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public Application getApplication() { return app; }
            public int getNetMode() { return 0; }
            public String getPrdId() { return "1"; }
            public boolean isDebug() { return true; }
            public boolean isDisableAndroidId() { return false; }
            public boolean isOnlyPreInit() { return false; }
            public int getSDKVersionCode() { return 1; }
            public List<String> getFilterUploadEventList() { return null; }
        });
    }

    /** Runs the main looper (where Volley answers) until the condition holds, at most 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Returns silently on timeout, so callers must still assert the condition afterwards.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        // Later requests then go to a port where nothing listens, instead of a stopped server's
        // port.
        System.setProperty(NetUtils.SERVER_PROPERTY, NO_SERVER);
    }
}
