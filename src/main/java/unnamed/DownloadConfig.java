package unnamed;

import com.syvetor.basis.net.download.update.ApkStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * What goes with one download: the folder it is saved in ({@link ApkStorage}, by default the apk folder) and the
 * listeners told of it, in the order they were added. {@link #getInstance()} gives a new, empty config.
 */
public class DownloadConfig {

    /**
     * Listeners are kept in add order and duplicates stay, so a listener added twice hears each
     * event twice.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();
    private ApkStorage storage = new ApkStorage("");

    public static DownloadConfig getInstance() {
        return new DownloadConfig();
    }

    public void add(DownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the folder; the last one added wins.
     */
    public void add(ApkStorage storage) {
        this.storage = storage;
    }

    List<DownloadListener> getListeners() {
        return listeners;
    }

    ApkStorage getStorage() {
        return storage;
    }
}
