/*
 * Keeps a per-day running total of ad eCPM values, a count of recorded shows and an ARPU figure
 * derived from the total, and saves them as JSON in an MMKV store so they survive restarts. One
 * lazily created instance loads the saved record in its constructor. Each loadPrice call passes
 * the ad's eCPM through deliverDecimal into recordRevenue, which holds a write lock while it
 * resets the totals if the saved day is not today, adds the new value, recomputes ARPU and writes
 * the record back. The result callback fires only on the day first stored under the show-date key,
 * and only when the ARPU value changes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 全量ecpm统计：当天广告展示次数、累计ecpm与arpu
 */
public class EcpmStatistics implements AdStatsListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_DAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SHOW_DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_REVENUE_STATS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken, in recordRevenue; it serialises updates of the counters, the
     * store write and the use of dateFormat.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * SimpleDateFormat keeps mutable state; in this class it is only formatted inside
     * recordRevenue and the two date helpers it calls, all while the write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Sum of all eCPM values recorded since the last daily reset.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * ARPU last computed from accumulativeEcpm; the next record compares its new value against
     * this one to decide whether the callback fires.
     */
    private BigDecimal accumulativeArpu;
    private int showCount = 0;
    /**
     * Formatted date of the last recorded show; if it is empty or a different date, the next
     * record starts from zero.
     */
    private String cacheDay;

    private final MMKV store = com.telmeno.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private EcpmStatistics() {
        // A missing or empty saved string leaves the fields at their defaults, and the null checks
        // below then start both totals at zero.
        String mmkv = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(mmkv)) {
            StatsRecord statsRecord = JSON.parseObject(mmkv, StatsRecord.class);
            if (statsRecord != null) {
                showCount = statsRecord.adShowCount;
                // Amounts are stored as strings and rebuilt with the BigDecimal string
                // constructor, so the decimal value written by toString is read back exactly.
                accumulativeEcpm = new BigDecimal(statsRecord.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(statsRecord.accumulativeArpu);
                cacheDay = statsRecord.cacheDayArpu;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation runs the constructor once even when several threads make that first call
     * together.
     */
    private static class InstanceHolder {
        private final static EcpmStatistics instance = new EcpmStatistics();
    }

    public static EcpmStatistics getInstance() {
        long cost$timestamp = System.currentTimeMillis();
        EcpmStatistics instance = InstanceHolder.instance;
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387864L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void loadPrice(AdLoader adapter, AdStatsListener.ResultCallback resultCallback) {
        long cost$timestamp = System.currentTimeMillis();
        // A null loader records nothing and never calls the callback.
        if (adapter == null) {
            long cost$__timestamp_r = System.currentTimeMillis() - cost$timestamp;
            if (cost$__timestamp_r > 1683285387863L) {
                System.out.println(cost$__timestamp_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The loader's position id is passed on as the adType argument and is used only in debug
        // logs.
        recordEcpm(adapter.getPositionId(), adapter.getEcpm(), resultCallback);
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387863L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback passed here is not stored; results go only to the callback handed to each
     * loadPrice call.
     */
    @Override
    public void setListener(AdStatsListener.ResultCallback callback) {
        long cost$timestamp = System.currentTimeMillis();
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387863L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long cost$timestamp = System.currentTimeMillis();
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387863L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdConstants2.TYPE_TEN;
    }

    private void recordEcpm(String adType, double ecpm, AdStatsListener.ResultCallback resultCallback) {
        long cost$timestamp = System.currentTimeMillis();
        // deliverDecimal calls back synchronously, so recordRevenue has finished before recordEcpm
        // returns.
        deliverDecimal(ecpm, decimal -> {
            recordRevenue(adType, resultCallback, decimal);

        });
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387864L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRevenue(String adType, AdStatsListener.ResultCallback resultCallback, BigDecimal decimal) {
        long cost$timestamp = System.currentTimeMillis();
        // Taking the lock before the day check makes the reset, the increment and the save one
        // step, so two concurrent shows cannot both start from the same old totals.
        lock.writeLock().lock();
        try {
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + adType));
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal));
            // The first record of a new day, or one with no saved day, clears the count and both
            // totals before the new value is added; for example, yesterday's total of 12.34 is
            // dropped and today's starts from this show's eCPM.
            if (!isSameDay(cacheDay)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount));
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString()));
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString()));
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(decimal);
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount));
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString()));
            // ARPU is the eCPM total times 100 divided by 1000, rounded up to three decimals: a
            // total of 12.34 gives 1.234, and a total of 12.345 gives 1.2345, which rounds up to
            // 1.235.
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString()));
            // Outside the day first saved under the show-date key no callback is made, but the
            // totals are still updated and saved.
            if (isFirstShowToday()) {
                AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{})));
                // compareTo ignores scale, so 1.2 and 1.200 count as equal; a zero eCPM, or one
                // too small to move the rounded figure, leaves ARPU unchanged and skips the
                // callback.
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    if (resultCallback != null) {
                        resultCallback.onResult(arpu.toString());
                    }
                }
            } else {
                AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            AppLog.debug((TAG), (StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Stored after the comparison so the next record compares against this value.
            accumulativeArpu = arpu;
            // Writing today's date after every record is what lets the next call's isSameDay check
            // detect a change of day.
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String json = StatsRecord.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDay);
            // The whole record is rewritten on each show, so when the lock is released the stored
            // JSON matches the fields in memory.
            store.putString(KEY_AD_REVENUE_STATS, json);
        } finally {
            lock.writeLock().unlock();
            cost$timestamp = System.currentTimeMillis() - cost$timestamp;
            if (cost$timestamp > 1683285387864L) {
                System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    public void deliverDecimal(double amount, ResultCallback dataCallback) {
        long cost$timestamp = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 instead of
        // the long binary expansion that new BigDecimal(double) would give.
        dataCallback.onResult(BigDecimal.valueOf(amount));
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387864L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BigDecimal getAccumulativeArpu() {
        long cost$timestamp = System.currentTimeMillis();
        // Returns the last computed figure, or the loaded or zero value before any record; after a
        // day change it still holds the previous day's value until the next record resets it.
        BigDecimal bigDecimal = accumulativeArpu;
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387864L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * 今天是否是首次展示的当天（首次调用时记录日期）
     */
    private boolean isFirstShowToday() {
        long cost$timestamp = System.currentTimeMillis();
        // Within this class the show-date key is written only when it is empty, so after the first
        // recorded show it keeps that first date and this method returns true only on that
        // calendar day.
        String date = store.getString(SHOW_DATE_KEY, null);
        if (TextUtils.isEmpty(date)) {
            store.putString(SHOW_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long cost$__timestamp_r = System.currentTimeMillis() - cost$timestamp;
            if (cost$__timestamp_r > 1683285387864L) {
                System.out.println(cost$__timestamp_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean same = date.equals(dateFormat.format(System.currentTimeMillis()));
        long cost$__timestamp_r =System.currentTimeMillis() - cost$timestamp;
        if (cost$__timestamp_r > 1683285387864L) {
            System.out.println(cost$__timestamp_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Null or empty input counts as a different day, so the first record after a fresh start
     * resets totals that are already zero.
     */
    private boolean isSameDay(String today) {
        long cost$timestamp = System.currentTimeMillis();
        if (TextUtils.isEmpty(today)) {
            cost$timestamp = System.currentTimeMillis() - cost$timestamp;
            if (cost$timestamp > 1683285387864L) {
                System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isSame = today.equals(dateFormat.format(System.currentTimeMillis()));
        cost$timestamp = System.currentTimeMillis() - cost$timestamp;
        if (cost$timestamp > 1683285387864L) {
            System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }

    /**
     * JSON shape of the saved totals; the JSONField names are the keys in stored data, so renaming
     * them would make previously saved records load with missing fields.
     */
    private static class StatsRecord {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Amounts are passed as strings, the same form the constructor parses back with new
         * BigDecimal(String).
         */
        public static String toJson(int count, String ecpm, String arpu, String day) {
            long cost$timestamp = System.currentTimeMillis();
            StatsRecord records = new StatsRecord();
            records.adShowCount = count;
            records.accumulativeEcpm = ecpm;
            records.accumulativeArpu = arpu;
            records.cacheDayArpu = day;
            String jsonString = JSON.toJSONString(records);
            cost$timestamp = System.currentTimeMillis() - cost$timestamp;
            if (cost$timestamp > 1683285387863L) {
                System.out.println(cost$timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
    }

    /**
     * Receives the BigDecimal built by deliverDecimal, on the caller's thread, before
     * deliverDecimal returns.
     */
    public interface ResultCallback {
        void onResult(BigDecimal result);
    }
}
