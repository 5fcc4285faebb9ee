/*
 * Measures how long a chosen activity stays in use and counts how often it is shown each day,
 * keeping the count and day-of-year in shared preferences. onActivityShow bumps and saves the
 * daily count for the target activity. onActivityStart creates a repeating timer on the first
 * target start and marks a start time, and onActivityEnd with id 0 finishes the timer and flags a
 * reset. Each timer tick runs RefreshTask, which saves the stats, submits a DurationReportTask
 * with the elapsed milliseconds and count, then hands timerTask to the UI thread. That task either
 * restarts the interval or clears it.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.Calendar;

public class UsageDurationReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTIVITY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String[] BLOCKED_NAMES = new String[0];
    /**
     * First RefreshTask run comes 60 s after the timer is scheduled, then every 180 s.
     */
    private static final int DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;
    private RepeatTimer timer;
    private final Runnable timerTask;
    /**
     * Zero means no interval is being measured; onActivityStart only begins one while it is zero.
     */
    private long startTime;
    private long elapsedTime;
    /**
     * Set when the target ends with id 0, so the next timeout clears startTime instead of starting
     * a new interval.
     */
    private boolean pendingReset;
    private int showCount;
    private int dayOfYear;
    /**
     * Compared against the activity class's canonical name, so it must be the fully qualified
     * class name.
     */
    private final String targetActivity;
    private SharedPrefsHelper prefs;

    /**
     * loadState runs here, so the AdCoreContext context must already be available when this object
     * is built.
     */
    public UsageDurationReporter(String targetActivity) {
        this.targetActivity = targetActivity;

        timerTask = () -> onTimeout();

        startTime = 0L;
        elapsedTime = 0L;
        pendingReset = false;
        loadState();
    }

    private void onTimeout() {
        long start = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        resetStartTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A stored day that differs from today resets the count to 0 in memory only; nothing is
     * written until saveState runs.
     */
    private void loadState() {
        long start = System.currentTimeMillis();
        prefs = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        showCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != currentDay) {
            showCount = 0;
            dayOfYear = currentDay;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the target activity counts; the new count is saved at once, so it survives a restart.
     */
    public void onActivityShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285387622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments only when asked and still on the stored day. A new day sets the count to 1
     * whether or not increment is true: stored day 40 with count 5, then a call on day 41, gives
     * count 1 and day 41.
     */
    private void updateDailyCount(boolean increment) {
        long start = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == currentDay) {
            if (increment) {
                showCount++;
            }
        } else {
            showCount = 1;
            dayOfYear = currentDay;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveState() {
        long start = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), showCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only that a timer has been created; nothing in this class sets it back to null, so
     * it stays true after finish().
     */
    private boolean isTimerRunning() {
        long start = System.currentTimeMillis();
        boolean running = timer != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * The timer is created only for the target activity, but once it exists any activity passing
     * through here can start the interval. With an interval already open, this just refreshes
     * elapsedTime for the log.
     */
    public void onActivityStart(Activity activity , int id) {
        long start = System.currentTimeMillis();
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatTimer();
            timer.schedule(new RefreshTask(), DELAY_MS, PERIOD_MS);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (isTimerRunning()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (startTime != 0L) {
                elapsedTime = getElapsedMillis();
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isBlockedActivity(activityName)) {
                    // An activity whose simple name matches a blocked entry never opens an
                    // interval.
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any call once the timer exists refreshes elapsedTime; only id 0 ends measuring, and a
     * blocked activity returns before it can.
     */
    public void onActivityEnd(Activity activity, int id) {
        long start = System.currentTimeMillis();
        if (!isTimerRunning()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285387622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        elapsedTime = getElapsedMillis();
        if (id == 0) {
            if (isBlockedActivity(activity.getClass().getSimpleName())) {
                AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1683285387622L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before finish() so the timeout that follows clears startTime rather than
            // restarting it.
            pendingReset = true;
            timer.finish();
        }

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Substring match on the simple class name: an entry contained anywhere in the name blocks it.
     */
    private boolean isBlockedActivity(String name) {
        long start = System.currentTimeMillis();
        String[] blocked = BLOCKED_NAMES;
        for (String item : blocked) {
            if (name.contains(item)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1683285387622L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Refreshes the elapsed time and rolls the day without incrementing, saves, then reports on
     * CachedExecutor with the values taken at this moment.
     */
    private void reportStats() {
        long start = System.currentTimeMillis();
        elapsedTime = getElapsedMillis();

        updateDailyCount(false);
        saveState();
        CachedExecutor.execute(new com.telmeno.core.common.DurationReportTask(elapsedTime, showCount));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An anonymous activity class has no canonical name, so this comparison needs a named class.
     */
    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        boolean equals = activity.getClass().getCanonicalName().equals(targetActivity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Without a pending reset the next interval starts now, so each report covers only the time
     * since the previous tick; elapsedTime is zeroed in both cases.
     */
    private void resetStartTime() {
        long start = System.currentTimeMillis();
        if (pendingReset) {
            pendingReset = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedTime = 0L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285387622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer division truncates, so 90,999 ms becomes 90 s.
     */
    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        int elapsed = (int) (elapsedTime / 1000);
        long time = System.currentTimeMillis() - start;
        if (time > 1683285387622L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Time since startTime: started at 1,000,000 ms and read at 1,090,000 ms gives 90,000 ms.
     */
    private long getElapsedMillis() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        long time = System.currentTimeMillis() - start;
        if (time > 1683285387622L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            reportStats();
            // The reset is handed off only after reportStats has read and sent elapsedTime, so the
            // sent value is not cleared before the report uses it.
            ThreadUtils2.runOnUiThread(timerTask);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285387622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
