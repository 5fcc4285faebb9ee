/*
 * Fans each ad-load event and each release event out to a fixed list of six AdStatsListener
 * handlers, each run as its own task on CachedExecutor. A load goes to each handler's loadPrice
 * through dispatch, and a release goes to setListener through dispatchWithoutLoader. In both paths
 * the callback forwards whatever string the handler produces to DeviceActivateReporter, tagged
 * with that handler's getPriority code. The single instance is created lazily through the holder
 * class, and the handlers are built once in its constructor.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivateReporter;

import java.util.ArrayList;
import java.util.List;

public class AdStatsManager implements AdStatsService {
    /**
     * Filled once in the constructor and only iterated afterwards. Its order is the order in which
     * tasks are submitted.
     */
    private final List<AdStatsListener> handlers = new ArrayList<>();

    private AdStatsManager() {
        handlers.add(EcpmStatistics.getInstance());
        handlers.add(new AdRevenueRecorder());
        handlers.add(new AdStatsListenerB());
        handlers.add(new AdStatsListenerC());
        handlers.add(new AdStatsListenerD());
        handlers.add(new ImpressionCounter());
    }

    /**
     * InstanceHolder is initialised on first access, so the JVM's class-initialisation rules
     * create exactly one manager even when several threads call this at once.
     */
    public static AdStatsManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();

        AdStatsManager instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return instance;
    }

    /**
     * A null loader is ignored. Otherwise every handler gets its own task with the same loader.
     */
    @Override
    public void load(AdLoader source) {
        long currentTimeMillis = System.currentTimeMillis();

        if (null == source) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285387867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }

        for (AdStatsListener handler : handlers) {
            // Each lambda captures the handler of its own iteration, so every task reaches a
            // different listener.
            CachedExecutor.execute(() -> dispatch(handler, source));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Whether and when the callback fires is up to the listener. getPriority is read only when a
     * result arrives, and that code tags the data sent to the reporter.
     */
    private void dispatch(AdStatsListener listener, AdLoader source) {
        long currentTimeMillis = System.currentTimeMillis();

        listener.loadPrice(source, new AdStatsListener.ResultCallback() {
            @Override
            public void onResult(String data) {
                long currentTimeMillis1 = System.currentTimeMillis();

                DeviceActivateReporter.getInstance().report(listener.getPriority(), data);
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1683285387866L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * The same fan-out without a loader. Listeners that count on this path, such as
     * ImpressionCounter, report through setListener.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();

        for (AdStatsListener handler : handlers) {
            CachedExecutor.execute(() -> dispatchWithoutLoader(handler));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    private void dispatchWithoutLoader(AdStatsListener listener) {
        long currentTimeMillis = System.currentTimeMillis();

        listener.setListener(new AdStatsListener.ResultCallback() {
            @Override
            public void onResult(String data) {
                long currentTimeMillis1 = System.currentTimeMillis();

                DeviceActivateReporter.getInstance().report(listener.getPriority(), data);
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1683285387866L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Holds the lazily created singleton that getInstance returns.
     */
    private static class InstanceHolder {
        private static final AdStatsManager instance = new AdStatsManager();
    }


}
