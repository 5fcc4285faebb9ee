package com.syvetor.web.cocos.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.download.update.ApkStorage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wendu.dsbridge.CompletionHandler;

/**
 * The web bridge's download with progress goes through the download pipeline: it tells the page it started and how
 * far it got, and saves the whole file in the apk folder; then it hands the file to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {

    @Test
    public void downloadSavesFileAndReportsProgress() throws Exception {
        // The (byte) cast wraps, so bytes repeat 0 to 255 (index 300 holds 44). A shifted or
        // dropped chunk then fails the byte comparison.
        byte[] apk = new byte[100_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Declares the full 100,000-byte length before the body is written.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            // the page's keys are hidden (""), so the url is also the file name and the folder
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            // Progress may be delivered from another thread than the test's, hence a thread-safe
            // list.
            List<String> progress = new CopyOnWriteArrayList<>();
            ICocosBridgeHandle.sDownloadApkByProgressRate(new JSONObject().put("", url), new CompletionHandler() {
                @Override public void complete(String value) { }

                @Override public void setProgressData(String value) { progress.add(value); }
            });
            // the finished download then opens the installer, whose FileProvider authority has a hidden suffix:
            // the refusal is where the job ends here (README), after every event before it has been delivered
            IllegalArgumentException installRefused = null;
            // At most 500 rounds of 20 ms, about 10 s, until idling the main looper throws the
            // installer's refusal.
            for (int i = 0; i < 500 && installRefused == null; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (IllegalArgumentException e) {
                    installRefused = e;
                }
                Thread.sleep(20);
            }

            assertTrue(String.valueOf(installRefused), installRefused.getMessage().contains("provider"));
            File saved = new File(ApkStorage.getDirectory(url), ApkStorage.toFileName(url));
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            // The first event reports 0 and the last reports 1. More than two events means
            // intermediate progress was sent.
            assertEquals(0, new JSONObject(progress.get(0)).getInt(""));
            assertTrue(progress.size() > 2);
            assertEquals(1, new JSONObject(progress.get(progress.size() - 1)).getInt(""));
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
