/*
 * Process-wide holder for one cached thread pool, reached through the static execute shortcut or
 * through getInstance. The instance and its pool are built lazily on the first getInstance call.
 * Every task handed in goes to that same pool, which reuses idle threads and creates new ones when
 * none are free.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedExecutor {

    /**
     * A cached pool has no fixed thread count, so a long task never keeps later submissions
     * waiting for a thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CachedExecutor() {
    }

    public static void execute(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            CachedExecutor.getInstance().executeTask(runnable);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CachedExecutor getInstance() {
        long _st = System.currentTimeMillis();
        try {
            return InstanceHolder.INSTANCE;
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void executeTask(Runnable runnable) {
        long _st = System.currentTimeMillis();
        try {
            this.executor.execute(runnable);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390141L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: JVM class initialization creates INSTANCE once, thread-safely, on first
     * access.
     */
    private static class InstanceHolder {

        private static final CachedExecutor INSTANCE = new CachedExecutor();
    }
}
