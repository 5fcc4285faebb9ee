/*
 * Acts as the process-wide entry point for statistics. It filters each report through a StatFilter
 * and forwards the rest to a StatCacheNetController. getInstance creates the single instance, and
 * init must then be called before report or trackEvent, because report dereferences statFilter
 * without a null check. init also counts started activities through lifecycle callbacks and calls
 * flush when that count drops to zero, which is when the app leaves the foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.support.StatFilter;

import org.json.JSONObject;

public final class StatManager implements StatSink, IStatisticsProvider {

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * built instance.
     */
    private static volatile StatManager instance;
    private StatFilter statFilter;

    /**
     * Every report that passes the filter, and every flush, goes to this sink.
     */
    private final StatSink cacheController;

    /**
     * Only the first call uses context to build the instance, and later calls ignore their
     * argument.
     */
    public static StatManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager(context);
                }
            }
        }
        StatManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private StatManager(Context context) {
        this.cacheController = new StatCacheNetController(context);
    }

    public void init(StatFilter statFilter) {
        long startTime = System.currentTimeMillis();
        // Each call to init registers another lifecycle callback with its own counter, so calling
        // it twice would trigger two flushes on each stop.
        this.statFilter = statFilter;
        Application app = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that are started but not yet stopped. It begins at zero, so
            // activities already started before init are not counted.
            private int activeCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                activeCount++;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                // For example, starting A gives 1, starting B gives 2, stopping A gives 1 and no
                // flush, and stopping B gives 0 and a flush.
                activeCount--;
                checkFlush();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285390057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes once no activity is started any more.
            private void checkFlush() {
                long startTime = System.currentTimeMillis();
                // The test is "> 0", so a count driven negative by stops of activities that were
                // never counted still triggers a flush.
                if (activeCount > 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285390057L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                StatManager.this.flush();
                long elapsedEnd = System.currentTimeMillis() - startTime;
                if (elapsedEnd > 1683285390057L) {
                    System.out.println(elapsedEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(String eventName, JSONObject object) {
        long startTime = System.currentTimeMillis();
        // shouldIntercept returning true means the event is dropped and only a debug line is
        // logged. Nothing reaches the cache controller.
        if (!statFilter.shouldIntercept(eventName, object)) {
            cacheController.report(eventName, object);
        } else {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String eventKey, JSONObject data) {
        // Uses report, so tracked events go through the same filter.
        report(eventKey, data);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // No filter applies here. Flushing always reaches the cache controller.
        cacheController.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
