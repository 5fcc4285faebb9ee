/*
 * Keeps a local database cache of statistics events and serialises all work on it through one
 * Handler. The public post and request methods run on the caller's thread and only enqueue
 * messages. handleMessage then inserts stats, deletes rows whose ids come back in a server batch,
 * clears the cache, or checks the cached count and uploads a batch. An upload reads and deletes
 * rows inside one Room transaction through call(), then hands them to StatBatchUploader. A locked
 * database gets two delayed retries; on the first handled message, a wrapper is placed around a
 * Runnable held by Room's InvalidationTracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheWriter implements Handler.Callback, Callable {

    /**
     * Message codes for processMessage's switch. Any other code is ignored there.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_SAVE_BATCH = 102;
    private static final int MSG_FLUSH_CHECK = 103;
    private static final int MSG_SAVE_STAT = 104;

    private final Handler handler;
    private final StatBatchUploader uploader;
    private final FlushLevel callback;

    /**
     * Set to true only after the wrapper is stored. It stays false when the field is null or
     * reflection fails, so installHook tries again on every handled message.
     */
    private volatile boolean hookInstalled = false;

    StatCacheWriter(StatListener sender, FlushLevel callback) {
        this.uploader = new StatBatchUploader(sender);
        this.callback = callback;
        // This object is passed as the Handler.Callback, so every queued message is processed on
        // that handler's thread.
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    void requestClear() {
        long startMillis = System.currentTimeMillis();
        // A clear request carries no payload.
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void postBatch(JSONObject json) {
        long startMillis = System.currentTimeMillis();
        // The prepared batch is queued as is; MSG_SAVE_BATCH later reads event ids from it and
        // deletes those rows.
        JSONObject batch = NetJsonUtils.prepare(json);
        Message msg = handler.obtainMessage(MSG_SAVE_BATCH, batch);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void requestFlush() {
        long startMillis = System.currentTimeMillis();
        // A threshold of 0 uploads whenever at least one row is cached, because the upload also
        // requires a non-zero count.
        postFlushCheck(0);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void postFlushCheck(int lastCount) {
        long startMillis = System.currentTimeMillis();
        // lastCount is boxed as the message object and read back as the minimum cached count
        // needed to upload. For example, postFlushCheck(50) with 30 rows cached only schedules a
        // flush; with 60 rows it uploads.
        Message msg = handler.obtainMessage(MSG_FLUSH_CHECK, lastCount);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void postStat(String eventCode, JSONObject data) {
        long startMillis = System.currentTimeMillis();
        // The Stat is built on the caller's thread, but the insert happens later on the handler
        // thread.
        Stat stat = StatUtils.createStat(eventCode, data);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        long startMillis = System.currentTimeMillis();
        // A null message returns false without touching the database.
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The hook is installed lazily on the handler thread, before any database work for this
        // message.
        installHook();
        try {
            processMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is made because the Looper recycles the original message after dispatch; the
            // copy is the one re-sent with a delay.
            retryOnLock(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            // Full-storage and disk I/O errors are printed, and the message is dropped without a
            // retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false means the Handler's own handleMessage is also invoked after this
        // callback.
        return false;
    }

    @Override
    public Object call() throws Exception {
        long startMillis = System.currentTimeMillis();
        List<Stat> stats = takeStatsBatch();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public List<Stat> takeStatsBatch() throws Exception {
        long startMillis = System.currentTimeMillis();
        StatRepository.getInstance().cleanUp();
        List<Stat> stats;
        try {
            stats = StatRepository.getInstance().queryBatch();
        } catch (Exception e) {
            stats = new ArrayList<>();
            AdLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // Deletion is keyed by each returned Stat's sessionId. The rows are removed inside the
        // transaction, before the uploader runs.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatRepository.getInstance().deleteBySessionIds(sessionIds);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    // Wraps a Runnable field of the InvalidationTracker so that exceptions thrown by it are caught and logged
    private void installHook() {
        long startMillis = System.currentTimeMillis();
        if (hookInstalled) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            RoomDatabase database = StatRepository.getDatabase();
            InvalidationTracker tracker = database.getInvalidationTracker();
            Class<? extends InvalidationTracker> TrackerClass = tracker.getClass();
            Field field = TrackerClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            // 这里拿到原始runnable
            final Runnable existing = (Runnable) field.get(tracker);
            // If the field holds null, nothing is wrapped and hookInstalled stays false.
            if (existing == null) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1683285390059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 这个runnable调用原始runnable，在外面包了一层
            Runnable warp = new Runnable() {
                @Override
                public void run() {
                    long runStartMillis = System.currentTimeMillis();
                    // Only Exception is caught here; an Error thrown by the wrapped runnable still
                    // propagates.
                    try {
                        existing.run();
                    } catch (Exception e) {
                        AdLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long runElapsed = System.currentTimeMillis() - runStartMillis;
                    if (runElapsed > 1683285390058L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // 这里将改造后的runnable赋值给InvalidationTracker
            field.set(tracker, warp);
            hookInstalled = true;
        } catch (Exception e) {
            AdLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processMessage(Message message) {
        long startMillis = System.currentTimeMillis();
        final Object payload = message.obj;
        switch (message.what) {
            case MSG_CLEAR: {
                StatRepository.getInstance().clearAll();
                StatRepository.getInstance().cleanUp();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_SAVE_BATCH: {
                // A retried message carries a RetryPayload, so each case unwraps it before casting
                // to its real payload type.
                JSONObject batch = payload instanceof RetryPayload ?
                        (JSONObject) ((RetryPayload) payload).payload : (JSONObject) payload;
                // A null or empty id list deletes nothing.
                List ids = StatUtils.parseEventIds(batch);
                if (ids != null && !ids.isEmpty()) {
                    StatRepository.getInstance().deleteEvents(ids);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + ids);
                }
                break;
            }
            case MSG_FLUSH_CHECK: {
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The value is unboxed from the Integer sent by postFlushCheck, or from inside a
                // RetryPayload on a retry.
                int threshold = payload instanceof RetryPayload ? (int) ((RetryPayload) payload).payload : (int) payload;
                int cached = 0;
                try {
                    // If counting fails, cached stays 0, so neither the flush scheduling nor the
                    // upload happens.
                    cached = StatRepository.getInstance().count();
                } catch (Exception e) {
                    AdLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                FlushLevel callback = this.callback;
                // scheduleFlush(2) is requested whenever any rows are cached, whether or not the
                // threshold is reached.
                if (callback != null && cached != 0) {
                    callback.scheduleFlush(2);
                }

                // 缓存数量足够，批量上传
                if (cached != 0 && cached >= threshold) {
                    // When the ad service reports the Android ID as disabled, the upload is
                    // skipped and the rows stay cached.
                    if(ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId()){
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // runInTransaction calls back into call(), which runs takeStatsBatch; the
                        // returned object is cast to the stat list.
                        List<Stat> statList = (List<Stat>) StatRepository.getDatabase().runInTransaction(this);
                        uploader.upload(statList);
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = payload instanceof RetryPayload ?
                        (Stat) ((RetryPayload) payload).payload : (Stat) payload;
                try {
                    // If storage is full, the stat is lost, but the log line below still runs.
                    StatRepository.getInstance().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryOnLock(Message message, SQLiteDatabaseLockedException e) {
        long startMillis = System.currentTimeMillis();
        Object payload = message.obj;
        // The first retry waits 3000 ms; the second waits 5000 ms.
        int retryDelay = 3000;
        if (payload instanceof RetryPayload) {
            // Retry sequence: the first failure wraps the payload with flag 1 and waits 3 s. The
            // second failure sees flag 1, sets it to 2 and waits 5 s. A third failure sees flag 2
            // and rethrows the lock exception.
            if (((RetryPayload) payload).retryFlag != 1) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1683285390059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            } else {
                // Any transaction still open on the database is ended before the second retry is
                // scheduled.
                if (StatRepository.getDatabase().inTransaction()) {
                    StatRepository.getDatabase().endTransaction();
                }
                ((RetryPayload) payload).retryFlag = 2;
                retryDelay = 5000;
                AdLogger.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            RetryPayload retryPayload = new RetryPayload();
            retryPayload.retryFlag = 1;
            retryPayload.payload = payload;
            // The original payload, possibly null as for MSG_CLEAR, is kept inside the wrapper,
            // and processMessage unwraps it.
            message.obj = retryPayload;
            AdLogger.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same message code goes back onto the same handler, so the retry runs through
        // processMessage again.
        handler.sendMessageDelayed(message, retryDelay);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds a retried message's original object together with its retry count: 1 after the first
     * retry, 2 after the second.
     */
    private static class RetryPayload {
        int retryFlag;
        Object payload;
    }
}
