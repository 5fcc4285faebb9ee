/*
 * Batches statistics through a StatCacheWriter and makes sure a flush request follows within 15
 * seconds of a report. report and add hand data to the writer. scheduleFlush posts this object as
 * a Runnable on a private handler thread, and run then asks the writer to flush. The volatile
 * flushScheduled flag, set in scheduleFlush and cleared in run, keeps at most one delayed flush
 * pending at a time.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BufferedStatSender implements StatSink, FlushLevel, Runnable {

    /**
     * Passed to postFlushCheck after every report, whereas the constructor passes LEVEL_LOW.
     */
    private static final int MAX_BATCH_SIZE = 20;
    /**
     * True from the moment a delayed run is posted until that run starts, so extra scheduleFlush
     * calls in that window add no more posts.
     */
    private volatile boolean flushScheduled;
    private final StatCacheWriter buffer;

    /**
     * 15 seconds, which is 15000 ms. The same delay is used whatever level scheduleFlush receives.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private Handler handler;

    public BufferedStatSender(StatListener listener) {
        this.buffer = new StatCacheWriter(listener, this);

        // StatUtils.createHandler starts a new HandlerThread, so run executes on that thread and
        // not on the caller's thread.
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The writer is asked to clear first and then to check for a flush, and a delayed flush is
        // queued right away as well.
        buffer.requestClear();
        buffer.postFlushCheck(LEVEL_LOW);

        scheduleFlush(LEVEL_LOW);
    }

    @Override
    public void report(String eventName, JSONObject object) {
        long startTime = System.currentTimeMillis();
        buffer.postStat(eventName, object);
        buffer.postFlushCheck(MAX_BATCH_SIZE);
        // The level only reaches the log. If a flush is already pending, this call is ignored, so
        // reports that come in a burst share one flush up to 15 seconds after the first of them.
        scheduleFlush(LEVEL_HIGH);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        buffer.requestFlush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before requestFlush, so a report made during or after this flush can
        // schedule the next one.
        flushScheduled = false;
        buffer.requestFlush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int level) {
        long startTime = System.currentTimeMillis();
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);

        if (flushScheduled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285390058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        flushScheduled = true;

        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        long elapsedEnd = System.currentTimeMillis() - startTime;
        if (elapsedEnd > 1683285390058L) {
            System.out.println(elapsedEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike report, this does no flush check and schedules no flush.
     */
    public void add(JSONObject object) {
        long startTime = System.currentTimeMillis();
        buffer.postBatch(object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only while a flush is pending. Afterwards the handler is null and flushScheduled stays
     * true, so later scheduleFlush calls return early and never reach the handler.
     */
    public void cancelPendingFlush() {
        long startTime = System.currentTimeMillis();
        if (flushScheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
