/*
 * Accumulates usage time in 60-second slices and saves the running total through CacheManager.
 * start records an uptime timestamp and schedules run on a dedicated HandlerThread after one
 * slice. Each run credits a full slice and restarts the timer, while stop credits the unfinished
 * part and cancels the pending callback. resume and pause only delegate to start and stop, and
 * getTotalTime adds the stored total to the time elapsed in the current slice.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.vipgift.StringDecoder;

/**
 * Tracks accumulated usage time and stores it in the local cache.
 */
public class AdSessionManager implements Runnable, UsageTracker {

    private static final String totalTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int maxSessionMs = 60000;

    private long totalTime;

    /**
     * Uptime at which the current slice began; 0 means no slice is running, which getTotalTime and
     * stop both check.
     */
    private long sessionStart;

    private TimerHandler handler;

    private AdSessionManager() {
        totalTime = CacheManager.of(AppContextHolder.getContext())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        HandlerThread handlerThread = new HandlerThread(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    public static AdSessionManager getInstance() {
        return TimerHolder.INSTANCE;
    }

    public long getTotalTime() {
        long currentPartialSession = 0;
        if (sessionStart != 0) {
            // SystemClock uptime stops during deep sleep, so time asleep is never counted.
            currentPartialSession = SystemClock.uptimeMillis() - sessionStart;
        }
        return CacheManager.of(AppContextHolder.getContext())
                .getLong(totalTimeKey, 0L) + currentPartialSession;
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void start() {
        sessionStart = SystemClock.uptimeMillis();
        handler.postDelayed(this, maxSessionMs);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (sessionStart != 0) {
            long delta = SystemClock.uptimeMillis() - sessionStart;
            sessionStart = 0;
            // A full slice is credited by run, not here. For example, with start at 0, run at
            // 60000 adds 60000 and restarts; stop at 85000 then adds the remaining 25000, for
            // 85000 in total.
            if (delta < maxSessionMs) {
                addToTotal(delta);
            }
        }
        handler.removeCallbacks(this);
    }

    //after a minute of usage, we add the max session to the total time
    @Override
    public void run() {
        sessionStart = 0;
        addToTotal(maxSessionMs);
        start();
    }

    /**
     * Adds to the in-memory total seeded in the constructor and writes it back with apply, which
     * saves asynchronously.
     */
    private void addToTotal(long delta) {
        CacheManager cacheManager = CacheManager.of(AppContextHolder.getContext());
        totalTime += delta;
        cacheManager.putLong(totalTimeKey, totalTime);
        cacheManager.apply();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private static class TimerHolder {
        private static final AdSessionManager INSTANCE = new AdSessionManager();
    }
}
