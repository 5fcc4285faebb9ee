package unnamed;

import com.syvetor.basis.net.download.update.ApkStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a {@link DownloadRequest} on a background thread into its config's folder, and tells the config's
 * listeners on the main thread: started, progress, the saved file, or the failure. The file is written under a
 * temporary name and takes its own only when complete.
 */
public class DownloadScheduler {

    private static final DownloadScheduler INSTANCE = new DownloadScheduler();

    private final OkHttpClient client = new OkHttpClient();

    public static DownloadScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(DownloadRequest request, DownloadConfig config) {
        // onStart is notified before the work is handed to the background executor.
        notify(config, listener -> listener.onStart());
        BackgroundExecutor.getInstance().execute(() -> {
            try {
                File file = download(request, config);
                notify(config, listener -> listener.onFinish(file));
            } catch (IOException | RuntimeException e) {
                notify(config, listener -> listener.onError(e));
            }
        });
    }

    private File download(DownloadRequest request, DownloadConfig config) throws IOException {
        File directory = config.getStorage().getDirectory();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File file = new File(directory, ApkStorage.toFileName(request.getFileName()));
        // The body is written as name.part and renamed only once fully read, so the final name
        // never holds a partial file. A failed download leaves the .part file in place.
        File part = new File(directory, file.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(request.getUrl()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + request.getUrl());
            }
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    // A copy is needed because the lambda requires an effectively final value. For
                    // example, a 20000-byte body read in full buffers reports 8192, 16384, then
                    // 20000.
                    long done = current;
                    notify(config, listener -> listener.onProgress(done, total));
                }
            }
        }
        // A failed rename is reported as an error even though the .part file holds the whole body.
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part);
        }
        return file;
    }

    private static void notify(DownloadConfig config, java.util.function.Consumer<DownloadListener> event) {
        // The list is read when the event runs on the main thread, so listeners added later still
        // hear the events that follow.
        TaskScheduler.runOnMainThread(() -> {
            for (DownloadListener listener : config.getListeners()) {
                event.accept(listener);
            }
        });
    }
}
