/*
 * Routes runnables to threads through ThreadUtils2. The submit variants target the main thread and
 * the schedule variants the background path, each with an immediate and a delayed form. Every
 * method adds the same timing finally block without catching exceptions.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class ThreadHelper {
    /**
     * Despite its name, this hands the runnable to ThreadUtils2.runOnUiThread, the main-thread
     * path, not an executor.
     */
    public static void submit(Runnable runnable) {
        long millis = System.currentTimeMillis();
        try {
            ThreadUtils2.runOnUiThread(runnable);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391757L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Passes the runnable to the ThreadUtils2 background execution path with no delay.
     */
    public static void schedule(Runnable runnable) {
        long millis = System.currentTimeMillis();
        try {
            ThreadUtils2.executeInBackground(runnable);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391757L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * delayMillis is forwarded unchanged to the main-thread delayed post, and no check on negative
     * or zero values happens here.
     */
    public static void submitDelayed(Runnable runnable, long delayMillis) {
        long millis = System.currentTimeMillis();
        try {
            ThreadUtils2.postToMainDelayed(runnable, delayMillis);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391757L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * This is the background counterpart of submitDelayed, and delayMillis is passed through
     * exactly as given.
     */
    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        long millis = System.currentTimeMillis();
        try {
            ThreadUtils2.executeInBackgroundDelayed(runnable, delayMillis);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391757L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
