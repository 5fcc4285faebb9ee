/*
 * Watches ad clicks until the advertised app is installed, then reports the click again with its
 * install flag set. track stores one record per package in a concurrent map and wakes a single
 * handler thread. That thread runs checkRecords at once and then every minute while records
 * remain, and each pass drops records older than 72 hours or whose app is now installed. The map
 * is read from MMKV once, when the singleton is built, and written back as JSON on a pooled
 * executor after every pass. startChecking and track do nothing while install tracking is off in
 * the core params.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdInstallTracker {
    private static final String KEY_RECORDS = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
    private static final String TAG = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
    /**
     * Created by the first scheduleCheck call and reused by every later one.
     */
    private CheckThread worker;
    /**
     * Keyed by package name, so a second click on the same app replaces the earlier record and
     * restarts its 72-hour window. It is a ConcurrentHashMap because callers add entries while the
     * worker thread iterates and removes, and its iterators do not throw on concurrent change.
     */
    private final Map<String, AdInstallRecord> records = new ConcurrentHashMap<>();
    private final MMKV storage = MmkvHelper.openMmkv(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));

    /**
     * Loads any saved JSON map of package name to record from the storage opened for this tracker.
     * A missing or empty string, or a null parse result, leaves the map empty.
     */
    private AdInstallTracker() {
        String recordsStr = this.storage.decodeString(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(recordsStr)) {
            Map res = GsonUtils.fromJson(recordsStr, new TypeToken<Map<String, AdInstallRecord>>() {
            }.getType());
            if (res != null) {
                this.records.putAll(res);
            }
        }
    }

    /**
     * The JVM initializes this holder class on the first read of instance. The tracker, and its
     * storage read, are therefore built once and lazily, with class initialization guaranteeing a
     * single instance without explicit locking.
     */
    private static class InstanceHolder {
        private static final AdInstallTracker instance = new AdInstallTracker();
    }

    public static AdInstallTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdInstallTracker adInstallTracker = InstanceHolder.instance;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387703L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return adInstallTracker;
    }

    /**
     * Resumes checking for records restored from storage. With tracking off or no records, it only
     * logs and creates no thread.
     */
    public void startChecking() {
        long startTime = System.currentTimeMillis();
        if (!com.telmeno.core.adcore.core.AdCoreContext.getParams().isInstallTrackingEnabled()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387703L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        } else if (this.records.isEmpty()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            long costTimeMs2 = System.currentTimeMillis() - startTime;
            if (costTimeMs2 > 1683285387703L) {
                System.out.println(costTimeMs2 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        } else {
            scheduleCheck();
            long costTimeMs3 = System.currentTimeMillis() - startTime;
            if (costTimeMs3 > 1683285387703L) {
                System.out.println(costTimeMs3 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null pending ad is ignored without logging. Callers obtain one from
     * PendingInstallAd.create, which returns null for a bean without a package name.
     */
    public void track(PendingInstallAd pending) {
        long startTime = System.currentTimeMillis();
        if (!com.telmeno.core.adcore.core.AdCoreContext.getParams().isInstallTrackingEnabled()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387703L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        } else if (pending == null) {
            long costTimeMs2 = System.currentTimeMillis() - startTime;
            if (costTimeMs2 > 1683285387703L) {
                System.out.println(costTimeMs2 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        } else {
            addRecord(pending);
            long costTimeMs3 = System.currentTimeMillis() - startTime;
            if (costTimeMs3 > 1683285387703L) {
                System.out.println(costTimeMs3 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * If the app is already installed when the click is tracked, no record is made, so install
     * reports fire only for installs that happen later. Otherwise the record is put into the map
     * before scheduleCheck runs, because scheduleCheck posts a check only when the map is
     * non-empty.
     */
    private void addRecord(PendingInstallAd pending) {
        long startTime = System.currentTimeMillis();
        AdInstallRecord record = new AdInstallRecord();
        String gpPackage = pending.getPackageName();
        if (AppUtils.isAppInstalled(gpPackage)) {
            AppLog.info(TAG, gpPackage + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387703L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return;
        }
        record.setPackageName(gpPackage);
        record.setClickTime(pending.getTimestamp());
        record.setBeanJson(GsonUtils.toJson(pending.bean));
        this.records.put(gpPackage, record);
        scheduleCheck();
        long costTimeMs2 = System.currentTimeMillis() - startTime;
        if (costTimeMs2 > 1683285387703L) {
            System.out.println(costTimeMs2 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the worker on first use. A post with delay 0 cancels any queued one-minute check, so
     * a new click is examined right away instead of at the next cycle.
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        if (this.worker == null) {
            this.worker = new CheckThread(new Runnable() {
                public final void run() {
                    AdInstallTracker.this.checkRecords();
                }
            });
            this.worker.startThread();
        }
        if (!this.records.isEmpty()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            this.worker.postCheck(0);
        }
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387703L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    // Runs on the worker thread: drops expired or installed records and reports installs.
    private void checkRecords() {
        long startTime = System.currentTimeMillis();
        if (this.records.isEmpty()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387703L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        if (com.telmeno.core.adcore.core.AdCoreContext.isDebug()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + this.records);
        }
        Iterator<String> it = this.records.keySet().iterator();
        ArrayList<String> toRemove = new ArrayList<>();
        while (it.hasNext()) {
            String packageName = it.next();
            // Expiry is tested before installation. An app installed more than 72 hours after its
            // click is therefore dropped without a report.
            if (this.records.get(packageName).isExpired()) {
                AppLog.info(TAG, packageName + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                toRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AppLog.info(TAG, packageName + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                String beanJson = this.records.get(packageName).getBeanJson();
                if (beanJson != null) {
                    // The report reuses the original click bean with install set to true and sends
                    // it through the click report path.
                    StatisticsAdBean adBean = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                    adBean.setInstall(true);
                    AdStatisticsReporter.reportAdClick(adBean);
                }
                toRemove.add(packageName);
            } else {
                AppLog.info(TAG, packageName + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }
        for (String packageName2 : toRemove) {
            this.records.remove(packageName2);
        }
        // Saves after every pass, even when nothing changed. The task serializes the live map when
        // it runs, so it stores whatever records exist at that moment.
        persistAsync();
        // The pass reschedules itself only while records remain. Once every click is resolved, the
        // thread idles until scheduleCheck posts again.
        if (!this.records.isEmpty()) {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            // check again in one minute
            this.worker.postCheck(60000L);
        } else {
            AppLog.info(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        long costTimeMs2 = System.currentTimeMillis() - startTime;
        if (costTimeMs2 > 1683285387703L) {
            System.out.println(costTimeMs2 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void persistAsync() {
        long startTime = System.currentTimeMillis();
        CachedExecutor.getInstance().executeTask(new Runnable() {
            public final void run() {
                AdInstallTracker.this.persist();
            }
        });
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387703L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the whole map under STORE_KEY and replaces the previous snapshot, so removed records
     * also disappear from storage.
     */
    private void persist() {
        long startTime = System.currentTimeMillis();
        this.storage.encode(STORE_KEY, GsonUtils.toJson(this.records));
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387703L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single looper thread that runs task, the tracker's checkRecords, each time a check is
     * posted. Checks therefore run one at a time and never overlap.
     */
    private static class CheckThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public CheckThread(Runnable runnable) {
            super(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            this.task = runnable;
        }

        /**
         * start must come before getLooper, which waits until the new thread has prepared its
         * looper. The handler must exist before postCheck dereferences it.
         */
        private void startThread() {
            long startTime = System.currentTimeMillis();
            start();
            if (this.handler == null) {
                this.handler = new Handler(getLooper());
            }
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387702L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        // Replaces any pending check with one after the given delay.
        private void postCheck(long delay) {
            long startTime = System.currentTimeMillis();
            // Clearing every callback keeps at most one check queued, so several posts within a
            // minute collapse into a single run.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delay);
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387702L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }
    }
}
