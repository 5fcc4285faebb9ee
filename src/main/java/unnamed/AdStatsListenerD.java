/*
 * Reports a running count instead of a price for loaders of position type 6 or 4. The count is
 * read from an MMKV store obtained through MmkvUtils once, when the instance is built. After each
 * increment it is written back under COUNT_KEY. A write lock serialises the increment, the
 * callback and the store write. A null loader or any other type leaves the count unchanged and
 * gets no callback, and the listener's priority is 5.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdStatsListenerD implements AdStatsListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards count, so concurrent loadPrice calls each see their own increment and report distinct
     * values.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Field initialisers run in declaration order, so store already exists here. A missing key
     * gives the default 0.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void loadPrice(AdLoader adLoader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();

        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1683285387868L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPositionFormat = adLoader.getPositionType();
        if (adPositionFormat == AdConstants2.TYPE_SIX || adPositionFormat == 4) {
            // The lock is held across the increment, the callback and the store write. The
            // callback therefore runs while other threads that call loadPrice wait.
            lock.writeLock().lock();
            try {
                // For example, a count of 4 becomes 5, the callback gets "5", and 5 is written to
                // the store.
                count = count + 1;
                String adPositionId = adLoader.getPositionId();
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionId);
                // The callback fires before the store write. If it throws, the count in memory has
                // advanced but has not been written.
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + count);

                // 回调
                callback.onResult(String.valueOf(count));

                // 存储
                store.encode(COUNT_KEY, count);
            } catch (Throwable e) {
                // On any throwable the lock is released here and the exception is rethrown. The
                // unlock after the try runs only on normal completion, so the lock is released
                // once on either path.
                lock.writeLock().unlock();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1683285387868L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is not stored, so results reach callers only through the callback given to
     * loadPrice.
     */
    @Override
    public void setListener(ResultCallback listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 5, the lowest of the three listener priorities shown.
        return AdConstants2.TYPE_FIVE;
    }

}
