/*
 * Keeps a timestamp in a SharedPrefsHelper store and caches it in memory, reading the stored value
 * again when the cached one is more than 30 seconds old.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class TimeoutTracker {

    private final SharedPrefsHelper store;
    private long lastTime = 0;

    private static final int TIMEOUT_MS = 30_000;

    public TimeoutTracker() {
        this.store = new SharedPrefsHelper(
                AdCoreContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public void setLastTime(long time) {
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        this.lastTime = time;
    }

    public long getLastTime() {
        // Compares the current time with the cached timestamp itself; with lastTime 0 the
        // difference is large, so the store is read.
        if (System.currentTimeMillis() - lastTime > TIMEOUT_MS) {
            lastTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }

    public long getTimeoutMillis() {
        return TIMEOUT_MS;
    }
}
