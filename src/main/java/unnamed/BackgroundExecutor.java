/*
 * Wraps one cached thread pool behind a lazily created shared instance, so tasks run on reused or
 * newly spawned threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

	private ExecutorService whatever;

	public BackgroundExecutor() {
        whatever = Executors.newCachedThreadPool();
	}


	public static BackgroundExecutor getInstance() {
		return ThreadPoolHolder.INSTANCE;
	}

    public void execute(Runnable task) {
        whatever.execute(task);
    }

	private static class ThreadPoolHolder {
		private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
	}

}
