/*
 * Keeps at most one pending route, a string paired with a Platform class, and at most one
 * PendingCallback in a lazily created singleton. Each set replaces the stored value and each take
 * returns and clears it, so a stored value is handed out at most once and a second take returns
 * null.
 */
package unnamed;

import android.util.Pair;

import com.telmeno.core.base.common.Platform;

public class PendingRouteHolder {
    private Pair<String, Class<? extends Platform>> pendingRoute;
    private PendingCallback pendingCallback;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PendingRouteHolder instance = null;
    public static PendingRouteHolder getInstance() {
        long mtdStartTime = System.currentTimeMillis();
        if(instance == null){
            synchronized (PendingRouteHolder.class){
                if(instance == null){
                    instance = new PendingRouteHolder();
                }
            }
        }
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387886L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    public void setPendingCallback(PendingCallback pendingCallback) {
        long mtdStartTime = System.currentTimeMillis();
        this.pendingCallback = pendingCallback;
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387886L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public PendingCallback takePendingCallback() {
        long mtdStartTime = System.currentTimeMillis();
        // Read and clear hand ownership to the caller; null means nothing was set or it was
        // already taken.
        PendingCallback callback = pendingCallback;
        pendingCallback = null;
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387886L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public void setPendingRoute(String route, Class<? extends Platform> platform) {
        long mtdStartTime = System.currentTimeMillis();
        // A new Pair is built on each call, replacing any route not yet taken; null route or
        // platform values are stored as given.
        this.pendingRoute = new Pair<>(route, platform);
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387886L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends Platform>> takePendingRoute() {
        long mtdStartTime = System.currentTimeMillis();
        // The pair's first element is the route string and its second the Platform class; null
        // when no route is pending.
        Pair<String, Class<? extends Platform>> pair = pendingRoute;
        pendingRoute = null;
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387886L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
