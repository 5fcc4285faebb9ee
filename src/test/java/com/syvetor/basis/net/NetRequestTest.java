package com.syvetor.basis.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import com.telmeno.core.base.net.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiClient3;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // Points the base URL back at LocalServer.NO_SERVER so later tests in this process cannot
        // reach this test's stopped server.
        System.setProperty(NetConfig.BASE_URL_PROPERTY, LocalServer.NO_SERVER);
        if (server != null) {
            server.stop(0);
        }
    }

    /** A request to the configured base URL that the server refuses reaches the error callback with its message. */
    @Test
    public void refusedRequestReportsServerMessage() throws Exception {
        // Port 0 lets the system pick a free port; it is read back when the base URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is drained before the reply is sent.
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"msg\":\"quota exceeded\"}".getBytes(StandardCharsets.UTF_8);
            // A 403 whose JSON carries "msg": the error handed to the callback must carry that
            // text as its message.
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(NetConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiClient3.getInstance().postRequest("code", "desc", 1, response -> { }, error::set);
        // At most 500 rounds of 20 ms, about 10 s. The main looper is idled each round so a
        // callback posted to it can run.
        for (int i = 0; i < 500 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(error.get());
        assertEquals("quota exceeded", error.get().getMessage());
    }
}
