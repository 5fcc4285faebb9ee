package unnamed;

import java.io.File;

/** Hears a download of {@link DownloadScheduler}: its start, its progress, the file it gave, or why it failed. */
public interface DownloadListener {

    default void onStart() {
    }

    /**
     * Called on the main thread. total is -1 when the response gives no length.
     */
    default void onProgress(long current, long total) {
    }

    default void onFinish(File destination) {
    }

    default void onError(Throwable throwable) {
    }
}
