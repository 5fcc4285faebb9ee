/*
 * Static helpers that route runnables to the main thread, to a shared cached pool, or to one
 * lazily started background HandlerThread for delayed work. Both handlers are created on first
 * need and kept in static fields, so every caller shares the same main queue and the same
 * background thread. Cancelling works only on what was posted through these handlers. The remove
 * methods do nothing before the matching handler exists.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Bound to the main Looper; built by runOnUiThread or ensureMainHandler, whichever runs first.
     */
    private static Handler mainHandler = null;
    private static Handler backgroundHandler = null;
    /**
     * Kept so its Looper outlives the call that created it; it is started once, in
     * ensureBackgroundHandler.
     */
    private static HandlerThread handlerThread = null;

    public static void runOnUiThread(Runnable runnable, boolean forceMessageQueue) {
        long _st = System.currentTimeMillis();
        try {
            if (runnable == null) {
                return;
            }

            if (mainHandler == null) {
                synchronized (ThreadUtils2.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }

            // The runnable runs inline only when already on the main thread and not forced.
            // Otherwise it is queued and runs after the current message, even when called from the
            // main thread.
            if (Looper.myLooper() == Looper.getMainLooper() && !forceMessageQueue) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes true, so the runnable is always posted, never run inline.
     */
    public static void runOnUiThread(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            runOnUiThread(runnable, true);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainDelayed(Runnable task, long delayMillis) {
        long _st = System.currentTimeMillis();
        try {
            if (task == null) {
                return;
            }

            ensureMainHandler();
            // delayMillis counts in uptime. With 500, the task runs no sooner than 500 ms later,
            // and time spent in deep sleep is not counted.
            mainHandler.postDelayed(task, delayMillis);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized on ThreadUtils2.class, the same lock runOnUiThread takes, so the two paths
     * can't build two handlers at once.
     */
    private static synchronized void ensureMainHandler() {
        long _st = System.currentTimeMillis();
        try {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void executeInBackground(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            if (runnable == null) {
                return;
            }

            // Pool tasks run in parallel with no ordering between them, unlike the delayed path
            // below.
            CachedExecutor.execute(runnable);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void executeInBackgroundDelayed(Runnable runnable, long delay) {
        long _st = System.currentTimeMillis();
        try {
            if (runnable == null) {
                return;
            }

            // Delayed tasks all share one background thread, so a slow one holds back the rest.
            ensureBackgroundHandler();
            backgroundHandler.postDelayed(runnable, delay);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler() {
        long _st = System.currentTimeMillis();
        try {
            if (backgroundHandler == null) {
                synchronized (ThreadUtils2.class) {
                    if (backgroundHandler == null) {
                        handlerThread = new HandlerThread(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // start must come before getLooper, which waits until the new thread has
                        // prepared its Looper.
                        handlerThread.start();
                        backgroundHandler = new Handler(handlerThread.getLooper());
                    }
                }
            }
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            if (runnable == null || backgroundHandler == null) {
                return;
            }

            // Removes only pending posts of this exact runnable; one already running is not
            // stopped.
            backgroundHandler.removeCallbacks(runnable);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            if (runnable == null || mainHandler == null) {
                return;
            }

            mainHandler.removeCallbacks(runnable);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
