/*
 * Keeps a running ad-show count, a summed eCPM and a derived ARPU value, restoring them from a
 * JSON snapshot in MMKV when constructed and saving a new snapshot after every update. loadPrice
 * takes the position id and eCPM from the ad loader and passes them to requestEcpm. requestEcpm
 * hands the eCPM to EcpmStatistics.deliverDecimal, and the BigDecimal that comes back reaches
 * updateRevenue, which changes the totals under a write lock. The new ARPU string goes to the
 * result callback only when an IUserService exists, the user's attribution time is within the last
 * 24 hours, and the value differs from the previous ARPU. setListener does nothing in this
 * listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Listener to:
 * 1. record the ecpm;
 * 2. provide data to report
 */
public class AdRevenueRecorder implements AdStatsListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String revenueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only updateRevenue takes this lock, as the write lock, so concurrent eCPM deliveries update
     * the count, the sum and the ARPU one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds the JSON snapshot that updateRevenue writes under revenueKey after each delivery.
     */
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // cached values
    private BigDecimal accumulatedEcpm;
    /**
     * The last ARPU computed. The next ARPU is compared against it to decide whether anything is
     * reported.
     */
    private BigDecimal accumulatedArpu;
    /**
     * Number of eCPM deliveries recorded so far. It starts at 0 unless a snapshot is restored.
     */
    private int adShowCount = 0;

    /**
     * Restores the totals from the stored snapshot string. If the string is missing or empty, or
     * fastjson parses it to null, the count stays 0 and both sums fall back to zero below.
     */
    public AdRevenueRecorder() {
        String revenueSnapshot = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(revenueSnapshot)) {
            RevenueSnapshot snapshot = JSON.parseObject(revenueSnapshot, RevenueSnapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.showCount;
                // The sums are stored as BigDecimal.toString text, so parsing them with the String
                // constructor gives back the exact decimal value with no double rounding.
                accumulatedEcpm = new BigDecimal(snapshot.ecpm);
                accumulatedArpu = new BigDecimal(snapshot.arpu);
            }
        }
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    /**
     * Only reads the loader's position id and eCPM. The totals change later, when EcpmStatistics
     * delivers the converted value to the lambda in requestEcpm.
     */
    @Override
    public void loadPrice(AdLoader source, ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();

        String positionId = source.getPositionId();
        double ecpm = source.getEcpm();
        requestEcpm(positionId, ecpm, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * The release path is ignored here: the callback is not called and no state changes.
     */
    @Override
    public void setListener(ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Drops the eCPM unrecorded once more than 86,400,000 ms (24 hours) have passed since the
     * user's attribution time. For example, attribution at T and a call at T plus 25 hours returns
     * without counting. If no IUserService is registered, the check is skipped and the eCPM is
     * still recorded.
     */
    private void requestEcpm(String positionId, double ecpm, ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();

        IUserService service = ServiceManager.getService(IUserService.class);
        if (null != service) {
            long activateTime = service.getUserAttributionTime();
            if (System.currentTimeMillis() - activateTime > 24 * 60 * 60 * 1000) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1683285387866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                return;
            }
        }

        // EcpmStatistics turns the double eCPM into a BigDecimal and passes it to this lambda. The
        // service found above is passed along so updateRevenue can run the same time check again.
        EcpmStatistics.getInstance().deliverDecimal(ecpm, ecpmBigDecimal -> {
            updateRevenue(positionId, service, callback, ecpmBigDecimal);
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs entirely under the write lock. It increments the count, adds the eCPM to the sum,
     * recomputes the ARPU, possibly reports it, then persists all three values.
     */
    private void updateRevenue(String positionId, IUserService service, ResultCallback callback, BigDecimal ecpmBigDecimal) {
        long currentTimeMillis = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            // 1. 记录ecpm
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmBigDecimal);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());

            // The count and the sum are updated before the ARPU is derived, so the ARPU already
            // includes this delivery.
            adShowCount += 1;
            accumulatedEcpm = accumulatedEcpm.add(ecpmBigDecimal);

            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());

            // 2. report arpu，保留三位有效小数。默认向上舍入
            BigDecimal arpu = accumulatedEcpm
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // The ARPU above is the eCPM sum times 100 divided by 1000, kept to three decimals and
            // rounded away from zero. A sum of 12.3456 gives 1.23456, which becomes 1.235. A sum
            // of 0.0001 gives 0.00001, which becomes 0.001.
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // Without a user service nothing is reported, but the totals are still saved below.
            // The 24-hour window is checked again at delivery time. Outside it the ARPU is only
            // logged. compareTo ignores scale, so 1.23 and 1.230 count as unchanged.
            if (null != service) {
                long activateTime = service.getUserAttributionTime();
                if (System.currentTimeMillis() - activateTime > 24 * 60 * 60 * 1000) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (arpu.compareTo(accumulatedArpu) != 0){ // only report when the value changed
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(arpu.toString());
                    }
                }
            }

            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The baseline is replaced even when nothing was reported. A suppressed ARPU therefore
            // becomes the value the next delivery is compared against.
            accumulatedArpu = arpu;

            // 3. 写入本地缓存
            String revenueSnapshot = RevenueSnapshot.toJson(adShowCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
            // The snapshot holds the count, the sum and the ARPU as strings, in the shape the
            // constructor parses back.
            store.encode(revenueKey, revenueSnapshot);
        } finally {
            // Unlocking in finally keeps the write lock from staying held if the callback or the
            // store write throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285387866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }
    }

    /**
     * The manager passes this code to DeviceActivateReporter together with the ARPU string this
     * listener produces.
     */
    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285387866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return AdConstants2.CODE_10029;
    }

    /**
     * The persisted JSON shape. The JSONField names fix the stored keys, so the Java field names
     * can change without breaking existing snapshots.
     */
    private static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * Fills a fresh snapshot and serialises it with fastjson. updateRevenue stores the
         * resulting text as a string in MMKV.
         */
        public static String toJson(int showCount, String ecpm, String arpu) {
            long currentTimeMillis = System.currentTimeMillis();

            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = showCount;
            snapshot.ecpm = ecpm;
            snapshot.arpu = arpu;

            String json = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285387865L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return json;
        }
    }
}
