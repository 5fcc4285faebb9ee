/*
 * Runs a recurring background job on a wake-up alarm, first five minutes after start and then
 * every 25 minutes. start takes a scheduler from AlarmSchedulerHub under a decoded tag, cancels
 * any pending alarm with request code 4 and arms that code again. Each firing releases
 * AdStatsManager, reports an event with an empty JSON payload, calls prepareContext and logs a
 * timestamped line. Log lines go to Logcat in debug mode and to a file writer when the core params
 * enable logging. Every method times its own body and prints the elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class AlarmLauncher {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 5 × 60 × 1000 = 300000 ms, so the first firing comes five minutes after start.
     */
    private static final int INITIAL_DELAY_MS = 5 * 60 * 1000;
    /**
     * 25 × 60 × 1000 = 1500000 ms, the gap the receiver re-arms after each firing on API 23 and
     * above.
     */
    private static final int REPEAT_INTERVAL_MS = 25 * 60 * 1000;
    /**
     * Created on the first start call and reused after that, so later start calls work on the same
     * scheduler and the same request code.
     */
    private static AlarmScheduler scheduler;
    private static Timer timer;

    static void prepareContext(Context context) {
        long methodStartTime = System.currentTimeMillis();
        prepareContextInternal(context);
        // The elapsed milliseconds are printed only when they exceed the fixed constant, which an
        // ordinary call's duration stays far below; the same pattern closes every method here.
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static void recordEvent(String eventMessage) {
        long methodStartTime = System.currentTimeMillis();
        recordEventInternal(eventMessage);
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void start() {
        long methodStartTime = System.currentTimeMillis();
        // Cancelling code 4 before re-arming means calling start twice leaves one alarm, not two.
        if (scheduler != null) {
            scheduler.cancel(4);
        } else {
            scheduler = AlarmSchedulerHub.getInstance(AdCoreContext.getApplication()).getScheduler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        recordEventInternal(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Request code 4 with wakeup true; the callback is invoked from the scheduler's receiver
        // after the next alarm has been armed.
        scheduler.scheduleRepeating(4, INITIAL_DELAY_MS, REPEAT_INTERVAL_MS, true, new AlarmScheduler.AlarmCallback() {
            @Override
            public void onAlarm(int requestCode) {
                long methodStartTime = System.currentTimeMillis();
                Application application = AdCoreContext.getApplication();
                // When no Application is available, the release, report and prepareContext steps
                // are skipped and only the log line is written.
                if (application != null) {
                    AdStatsManager.getInstance().release();
                    JSONObject jsonObject = new JSONObject();
                    AdStatisticsReporter.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    prepareContext(application);
                }
                recordEvent(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodCostTime = System.currentTimeMillis() - methodStartTime;
                if (methodCostTime > 1683285387994L) {
                    System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The debug and file checks are independent, so a message can go to both outputs, to one, or
     * to none.
     */
    private static void recordEventInternal(String eventMessage) {
        long methodStartTime = System.currentTimeMillis();
        if (AdCoreContext.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMessage);
        }
        // Null params count as logging disabled.
        if (AdCoreContext.getParams() != null ? AdCoreContext.getParams().isLogEnabled() : false) {
            // A file writer is requested on each call under LOG_TAG.
            AppLog.createFileWriter(LOG_TAG).write(eventMessage);
        }
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void prepareContextInternal(Context context) {
        long methodStartTime = System.currentTimeMillis();
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTimestamp() {
        long methodStartTime = System.currentTimeMillis();
        Date curDate = new Date();
        // A new SimpleDateFormat is built per call because SimpleDateFormat is not thread-safe, so
        // start and alarm callbacks never share one instance.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String timestamp = format.format(curDate);
        long methodCostTime = System.currentTimeMillis() - methodStartTime;
        if (methodCostTime > 1683285387994L) {
            System.out.println(methodCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }
}
