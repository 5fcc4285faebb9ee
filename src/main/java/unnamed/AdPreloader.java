/*
 * Coordinates loads of ads that share a position id, so a push load and plain loads of the same
 * position do not run at once. Every request from AdHolder passes through submitLoad onto one
 * background thread. There doLoad decides whether the holder should load now (callback false) or
 * is already covered (callback true). loaderMap holds the pending push holder for each position
 * and the holders queued behind it, and loadingKeys lists positions with plain loads running.
 * Listeners attached to the holders clear this state when a load succeeds or fails, and a push
 * holder's listener starts the queued loads.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * Maps a position id to an inner map whose only key is the push holder now loading, mapped to
     * the holders waiting for it; the push branch adds a leader only when the inner map is empty.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> loaderMap
            = new ConcurrentHashMap<>();

    /**
     * May hold a position more than once, one entry per plain load running; each finished load
     * removes one entry, so the position stays listed until all of them have ended.
     */
    private final CopyOnWriteArrayList<String> loadingKeys =
            new CopyOnWriteArrayList<>();

    /**
     * One thread runs doLoad calls one at a time in submission order, so the checks and updates
     * inside one call never interleave with another call's.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static class Holder {
        private static final AdPreloader instance = new AdPreloader();
    }

    public static AdPreloader getInstance() {
        return Holder.instance;
    }

    /**
     * 加载广告
     *
     * @param ad AdHolder
     */
    public void submitLoad(AdHolder ad, ResultCallback<Boolean> callback) {
        executor.execute(() -> doLoad(ad, callback));
    }

    private void doLoad(AdHolder adHolder, ResultCallback callback) {
        String adKey = adHolder.getAdKey();
        if (TextUtils.isEmpty(adKey)) {
            callback.onResult(false);
            return;
        }

        AdKey key = new AdKey();
        key.ad = adHolder;

        // Push branch: this holder loads only if neither a plain load nor another push load is
        // running for the same position.
        if (adHolder.isPushEnabled()) {
            if (loadingKeys.contains(adKey)) {
                LogUtils.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        adHolder.getAdKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> loaders = null;
            if (loaderMap.containsKey(adKey)) {
                loaders = loaderMap.get(adKey);
                if (loaders == null) {
                    loaders = new ConcurrentHashMap<>();
                }
            } else {
                loaders = new ConcurrentHashMap<>();
                loaderMap.put(adKey, loaders);
            }

            if (!loaders.isEmpty()) {
                callback.onResult(true);
                return;
            }

            loaders.put(key, new CopyOnWriteArrayList<>());

            // When the push load ends either way, every queued holder loads directly through
            // AdHolder.load, bypassing this class, and the position's entry is dropped so a later
            // push request can lead again. Example: push holder A takes position P, plain holder B
            // arrives and is queued, A finishes, then B.load() runs and P leaves loaderMap.
            key.ad.addListener(new AdLoadListener(adHolder) {
                @Override
                public void onAdLoaded() {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adHolder.getAdKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    List<AdKey> waitAds = findWaiters(adHolder);
                    if (waitAds == null) {
                        return;
                    }
                    for (AdKey ad : waitAds) {
                        ad.ad.load();
                    }
                    loaderMap.remove(adHolder.getAdKey());
                }

                @Override
                public void onAdFailed(String message) {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adHolder.getAdKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    List<AdKey> waitAds = findWaiters(adHolder);
                    if (waitAds == null) {
                        return;
                    }
                    for (AdKey ad : waitAds) {
                        ad.ad.load();
                    }
                    loaderMap.remove(adHolder.getAdKey());
                }
            });
            callback.onResult(false);
            return;
        }

        // A push load for this key is pending: queue this ad behind it
        if (loaderMap.containsKey(adKey)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> loaders = loaderMap.get(adKey);
            if (loaders != null && !loaders.isEmpty()) {
                Set<AdKey> keys = loaders.keySet();
                Iterator<AdKey> iter = keys.iterator();
                // Only the first leader is used, and the push branch stores one leader per
                // position at most.
                if (iter.hasNext()) {
                    AdKey holderKey = iter.next();
                    CopyOnWriteArrayList<AdKey> loaderAds = loaders.get(holderKey);
                    if (loaderAds == null) {
                        loaderAds = new CopyOnWriteArrayList<>();
                        loaders.put(holderKey, loaderAds);
                    }
                    loaderAds.add(key);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // Plain branch with no push load pending: the position is recorded as loading until this
        // holder's load ends, and the answer false makes the holder load itself; plain loads of
        // one position are not held back by each other.
        key.ad.addListener(new AdLoadListener(adHolder) {
            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adKey);
            }

            @Override
            public void onAdFailed(String message) {
                loadingKeys.remove(adKey);
            }
        });

        loadingKeys.add(adKey);
        callback.onResult(false);
    }

    /**
     * Returns the waiter list of the position's push leader, or null when the position has no
     * pending entry.
     */
    private List<AdKey> findWaiters(AdHolder adHolder) {
        String key = adHolder.getAdKey();
        if (key == null) {
            return null;
        }
        if (loaderMap.containsKey(key)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> loaders = loaderMap.get(key);
            if (loaders != null && !loaders.isEmpty()) {
                Set<AdKey> holderKeys = loaders.keySet();
                for (AdKey holderKey : holderKeys) {
                    CopyOnWriteArrayList<AdKey> waitAds = loaders.get(holderKey);
                    if (waitAds != null) {
                        return waitAds;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Map key that compares by the wrapped AdHolder's own equals and hashCode; ad must be set
     * before the key is stored, which doLoad does right after creating it.
     */
    private static class AdKey {
        private AdHolder ad;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey adKey = (AdKey) o;
            return ad.equals(adKey.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Keeps the holder it watches; doLoad overrides only the load success and failure callbacks.
     */
    private static class AdLoadListener extends AdTimingListener {
        final AdHolder ad;

        public AdLoadListener(AdHolder ad) {
            this.ad = ad;
        }
    }
}
