/*
 * Wraps AlarmManager for one broadcast action. The constructor registers an inner receiver for
 * that action, and schedule and scheduleRepeating build a broadcast PendingIntent that carries the
 * request code as an extra, arm an alarm with it and record an AlarmTask keyed by that code. When
 * the alarm fires, the receiver looks up the task by code, drops one-shot tasks or re-arms
 * repeating ones, then calls the callback. The task table exists only in this object's memory, so
 * alarms are matched to callbacks only while this instance and its receiver registration live.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 定时任务调度器
 */
public class AlarmScheduler {

    /**
     * Default for a missing request-code extra, so a stray broadcast finds no task unless a caller
     * itself scheduled code -1.
     */
    public static final int NONE = -1;
    /**
     * Key of the request-code extra; the receiver reads the extra with a separately decoded key,
     * which must decode to the same text or lookups fail.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * A second schedule with the same code replaces the entry, and because the same action, code
     * and FLAG_UPDATE_CURRENT give back the same PendingIntent, AlarmManager replaces the earlier
     * alarm too.
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<>();
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        // The decoded service name must resolve to the alarm service for this cast to succeed.
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // The exported-flag overload exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent by this app, which includes the PendingIntents it creates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        // Each alarm is cancelled but the entries stay in tasks, so isScheduled keeps returning
        // true for those codes afterwards.
        for (int i = 0; i < tasks.size(); i++) {
            AlarmTask task = tasks.valueAt(i);
            alarmManager.cancel(task.pendingIntent);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 定时任务
     */
    public void schedule(int reqeustCode, long delayMills, boolean wakeup, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null callback is rejected before anything is armed, since the receiver calls the
        // callback without a null check.
        if (callback == null) {
            IllegalArgumentException mSchedulerException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1683285387993L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw mSchedulerException;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, reqeustCode);
            // The analytics hooks get the same context, code, intent and flags as the getBroadcast
            // call between them.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wall-clock trigger: a 300000 ms delay requested at time T fires at T + 300000, and
            // moving the system clock moves the alarm with it.
            long triggerTime = System.currentTimeMillis() + delayMills;
            // RTC alarms do not wake a sleeping device and are delivered at the next wake instead.
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, triggerTime, pendingIntent);
            tasks.put(reqeustCode, new AlarmTask(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重复定时任务，每次触发后由接收器重新设定下一次
     */
    public void scheduleRepeating(int reqeustCode, long initialDelayMills, long intervalMills, boolean wakeup, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException mSchedulerException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1683285387993L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw mSchedulerException;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, reqeustCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, reqeustCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerTime = System.currentTimeMillis() + initialDelayMills;
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // From API 23 this is an exact one-shot that also fires in idle mode, so repetition
            // depends on the receiver re-arming it. From API 19 setWindow lets delivery fall
            // anywhere in the interval after the trigger, e.g. 5 to 30 minutes for the launcher's
            // values. Below API 19 setRepeating makes the system repeat the alarm itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, intervalMills, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalMills, pendingIntent);
            }
            // Stored only after arming succeeded, marked repeating so the receiver re-arms instead
            // of removing it.
            tasks.put(reqeustCode, new AlarmTask(pendingIntent, callback, true, type, intervalMills));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消alarm
     */
    public void cancel(int requestCode) {
        long startTime = System.currentTimeMillis();
        // An unknown code is a no-op.
        AlarmTask task = tasks.get(requestCode);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            tasks.remove(requestCode);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isScheduled(int requestCode) {
        long startTime = System.currentTimeMillis();
        // Reflects this object's table, not what AlarmManager currently holds.
        boolean result = tasks.get(requestCode) != null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the PendingIntent needed to cancel or re-arm the alarm, plus the callback and the
     * interval the receiver reuses.
     */
    private class AlarmTask {
        PendingIntent pendingIntent;
        AlarmCallback callback;
        boolean repeating;
        int alarmType;
        long intervalMillis;

        AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.intervalMillis = intervalMillis;
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The filter already limits actions; this compare also guards against a null action.
            if (AlarmScheduler.this.action.equals(action)) {
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), NONE);
                AlarmTask task = tasks.get(requestCode);
                if (task != null) {
                    // A one-shot entry is removed before the callback, so a callback that
                    // schedules the same code again keeps its new entry.
                    if (!task.repeating) {
                        tasks.remove(requestCode);
                    } else {
                        try {
                            // The next alarm is set from the delivery time, so lateness adds up: a
                            // firing 40 s late pushes every later firing 40 s further. Below API
                            // 19 nothing is re-armed because setRepeating already repeats.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.intervalMillis, task.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.intervalMillis, task.intervalMillis, task.pendingIntent);
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                    // The callback runs after re-arming, so calling cancel with this code inside
                    // it also cancels the alarm just set.
                    task.callback.onAlarm(requestCode);
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1683285387993L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }
}
