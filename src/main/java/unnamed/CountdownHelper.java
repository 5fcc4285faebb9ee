/*
 * Wraps an Android CountDownTimer over a five-second span. Its only use of the consumer is to pass
 * it 0 on each 500 ms tick. The constructor is private, so instances come only from
 * startCountdown, which builds the timer and starts it at once. The returned helper must be kept
 * to stop the timer through cancel. Every callback also prints its elapsed time when it passes a
 * fixed threshold.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * Calls the consumer every 500 ms until five seconds have passed.
 */
public class CountdownHelper {

    /**
     * TimeUnit turns 5 seconds into 5000 milliseconds, the total span handed to the timer.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    /**
     * Assigned once in the constructor, and the only handle cancel can use to stop the ticks.
     */
    private CountDownTimer timer;

    private CountdownHelper(ValueConsumer consumer) {
        timer = new CountDownTimer(timeoutMillis, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                long __hawkeye_start = System.currentTimeMillis();
                // Always passes 0, not millisUntilFinished, so the consumer learns only that a
                // tick happened, never how much time remains.
                consumer.accept(0);
                long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
                if (__hawkeye_end > 1683285387892L) {
                    System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long __hawkeye_start = System.currentTimeMillis();
                long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
                if (__hawkeye_end > 1683285387892L) {
                    System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
    }

    /**
     * Construction starts the timer, so the first tick is scheduled as soon as this returns.
     */
    public static CountdownHelper startCountdown(ValueConsumer consumer) {
        long __hawkeye_start = System.currentTimeMillis();
        CountdownHelper __hawkeye_return_var = new CountdownHelper(consumer);
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387892L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    /**
     * Stops the pending ticks so the consumer gets no further calls from this timer; the null
     * branch only returns.
     */
    public void cancel() {
        long __hawkeye_start = System.currentTimeMillis();
        if (timer == null) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387892L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            timer.cancel();
        }
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387892L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
