/*
 * Routes Runnables to the main thread through a lazily made main-looper Handler, to a HandlerPool
 * of looper threads started on first use, or to the shared BackgroundExecutor. The IfNeeded
 * variants run the task inline when the caller is already on the target looper and
 * alwaysPostToThread is false, while the plain variants pass true and so always post. The short
 * aliases post, postDelayed, runDelayed and schedule target the main thread; runAsync and runLater
 * target the handler pool. Null runnables are ignored everywhere except runOnCachedPool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, to a pool of handler threads or to a cached thread pool.
 */
public class TaskScheduler {

    /**
     * Created on first use by ensureMainHandler, under the class lock.
     */
    private static Handler mainHandler;
    private static HandlerPool threadPool;

    /*******
     * Main thread operations
     *********/

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThreadIfNeeded(runnable, true);
    }

    public static void runOnMainThreadIfNeeded(Runnable runnable, boolean alwaysPostToThread) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // Both conditions must hold to run inline; passing true for alwaysPostToThread defers the
        // task even on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPostToThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


    public static void postOnMainThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }


    public static void removeFromMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /************
     * Background Operations
     *******/

    public static void runOnBackgroundThread(Runnable runnable) {
        runOnBackgroundThreadIfNeeded(runnable, true);
    }

    public static void runOnBackgroundThreadIfNeeded(Runnable runnable, boolean alwaysPostToThread) {
        if (runnable == null) {
            return;
        }
        ensureBackgroundThread();
        // The pool runs the task inline only when the caller's looper is that of its least busy
        // handler and alwaysPostToThread is false.
        threadPool.postIfNotSameThread(runnable, alwaysPostToThread);
    }

    public static void postOnBackgroundThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        ensureBackgroundThread();
        threadPool.postDelayed(runnable, delay);
    }

    public static synchronized void removeFromBackgroundThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureBackgroundThread();
        threadPool.removeCallbacks(runnable);
    }

    /********
     * Background Thread Set up
     *********/

    private static synchronized void ensureBackgroundThread() {
        if (threadPool == null) {
            threadPool = new HandlerPool();
            // start creates the pool's handler threads; the pool cannot post until this has run.
            threadPool.start();
        }
    }

    /*********
     * Names the callers use
     ********/

    public static void post(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        postOnMainThreadDelayed(runnable, delay);
    }

    public static void runDelayed(Runnable runnable, long delay) {
        postOnMainThreadDelayed(runnable, delay);
    }

    public static void schedule(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void schedule(Runnable runnable, long delay) {
        postOnMainThreadDelayed(runnable, delay);
    }

    public static void runAsync(Runnable runnable) {
        runOnBackgroundThread(runnable);
    }

    public static void runLater(Runnable runnable) {
        runOnBackgroundThread(runnable);
    }

    /*********
     * Cached thread pool
     ********/

    public static void runOnCachedPool(Runnable runnable) {
        // Passes the runnable through without the null check used by the other methods.
        BackgroundExecutor.getInstance().execute(runnable);
    }
}
