/*
 * Counts ad impressions on the release path, persisting the count in MMKV and reporting each new
 * value through the result callback. loadPrice does nothing. Each setListener call increments the
 * count under a write lock, passes the new count as a string to the callback and saves it. After
 * more than 24 hours from the user's attribution time, calls are only logged and the count stays
 * as it was. The constructor restores the count from the store, defaulting to 0.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Listener to:
 * 1. increase and report the ad count;
 */
public class ImpressionCounter implements AdStatsListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Taken as the write lock around the increment, the callback and the store write, so
     * concurrent release tasks never lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * In-memory count. Every increment is written to the store under countKey.
     */
    private int showCount = 0;

    /**
     * Reads the stored count, or 0 if none is stored, so counting resumes across restarts.
     */
    public ImpressionCounter() {
        showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Load events do not affect the impression count.
     */
    @Override
    public void loadPrice(AdLoader source, ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * If no IUserService is registered, the 24-hour check is skipped and counting proceeds. For
     * example, a stored count of 4 becomes 5, the callback receives "5", and 5 is saved.
     */
    @Override
    public void setListener(ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();

        IUserService service = ServiceManager.getService(IUserService.class);
        if (null != service) {
            long activateTime = service.getUserAttributionTime();
            if (System.currentTimeMillis() - activateTime > 24 * 60 * 60 * 1000) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1683285387867L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                return;
            }
        }

        lock.writeLock().lock();
        try {
            showCount += 1;
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The count is reported before it is saved. If the callback throws, the in-memory
            // count has already risen but the store keeps the old value.
            callback.onResult(String.valueOf(showCount));

            store.encode(countKey, showCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285387867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }
    }

    /**
     * The manager tags each count sent to DeviceActivateReporter with this code.
     */
    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return AdConstants2.CODE_10030;
    }
}
