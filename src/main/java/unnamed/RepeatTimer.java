/*
 * Runs a scheduled Runnable repeatedly on a Handler and persists, in SharedPreferences, whether
 * the first run has happened. schedule stores the task, interval and delay, then calls start. On a
 * fresh install start queues MSG_START, so the first run waits interval. Once the done flag is
 * set, start queues MSG_TICK, so the first run waits delay. After every MSG_RUN the next run is
 * queued after delay. The active flag lets start queue only once until stop is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telmeno.core.adcore.core.AdCoreContext;

class RepeatTimer {
    /**
     * Gate for start: true after construction and after stop, false after any start call.
     */
    private boolean active;
    /**
     * The message codes are consecutive, 0 through 3, and are dispatched by
     * TimerHandler.handleMessage.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_START = MSG_RESET + 1;
    private static final int MSG_TICK = MSG_START + 1;
    private static final int MSG_RUN = MSG_TICK + 1;
    private Runnable task;
    private long delay;
    private long interval;
    private SharedPrefsHelper store;
    /**
     * Loaded from the store at construction and set by markDone; once true, every later start uses
     * the shorter delay path.
     */
    private boolean done;

    public RepeatTimer() {
        store = new SharedPrefsHelper(AdCoreContext.getContext(),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = true;
        // Reads the persisted flag so that a recreated timer skips the initial interval after the
        // first run has happened.
        this.done = store.getBooleanOrDefault(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    void stop() {
        long _startTime = System.currentTimeMillis();
        // Cancels only queued MSG_RUN messages and re-opens the start gate; the stored task and
        // timings are kept.
        handler.removeMessages(MSG_RUN);
        AppLog.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = true;
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285387623L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void start() {
        long _startTime = System.currentTimeMillis();
        // Queues a message only when the gate is open. Either way the gate closes, so repeated
        // start calls without a stop add no second loop.
        if (active) {
            if (!done) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_TICK);
            }
        }
        AppLog.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = false;
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285387623L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void schedule(Runnable r, long interval, long delay) {
        long _startTime = System.currentTimeMillis();
        // The handler reads these fields on each message, so calling schedule again while running
        // changes the next run's task and delay even if start queues nothing.
        this.task = r;
        this.interval = interval;
        this.delay = delay;
        start();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285387623L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void finish() {
        long _startTime = System.currentTimeMillis();
        stop();
        // The task runs immediately after pending runs are cancelled; schedule must have set it
        // first, or this throws a NullPointerException.
        task.run();
        if (!done) {
            markDone();
        }
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285387623L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markDone() {
        long _startTime = System.currentTimeMillis();
        done = true;
        // Persists the flag so that it survives process restarts, matching the read in the
        // constructor.
        store.putBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLog.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285387623L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long _startTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_RUN);
                    // Replaces any pending run with one after delay.
                    sendEmptyMessageDelayed(MSG_RUN, delay);
                    break;
                case MSG_START:
                    // the first run carries the initial interval so it can be recognised
                    Message msg2 = Message.obtain();
                    msg2.what = MSG_RUN;
                    // The first run is tagged with interval in arg1 so that MSG_RUN can recognise
                    // it; the value is truncated to int first.
                    msg2.arg1 = (int) interval;
                    sendMessageDelayed(msg2, interval);
                    break;
                case MSG_TICK:
                    // Used once the first run is already recorded, so the first run waits delay
                    // instead of interval.
                    sendEmptyMessageDelayed(MSG_RUN, delay);
                    break;
                case MSG_RUN:
                    task.run();
                    // Empty MSG_RUN messages carry arg1 0, so only the tagged first run matches,
                    // unless interval is 0; markDone rewrites the flag each time it matches.
                    if (msg.arg1 == interval) {
                        markDone();
                    }
                    sendEmptyMessageDelayed(MSG_RUN, delay);
                    break;
            }
            long _endTime = System.currentTimeMillis();
            long _costTime = _endTime - _startTime;
            if (_costTime > 1683285387623L) {
                System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this timer, so that
     * thread needs a Looper and all runs execute on it.
     */
    private Handler handler = new TimerHandler();

}
