package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

/**
 * A pool of Handler threads; work goes to the handler with the fewest pending messages.
 */
public class HandlerPool {

	private static final int POOL_SIZE = 2;
	private static final String threadNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

	private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

	public void start() {
		for (int i = 0; i < POOL_SIZE; i++) {
			HandlerThread t = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
			t.start();
			handlers[i] = new CountingHandler(t.getLooper());
		}
	}

	private CountingHandler leastBusyHandler() {
		if (handlers.length > 0) {
			CountingHandler leastBusyHandler = handlers[0];
			for (CountingHandler handler : handlers) {
				if (handler.pendingCount < leastBusyHandler.pendingCount) {
					leastBusyHandler = handler;
				}
			}
			return leastBusyHandler;
		}
		return null;
	}

	public void post(Runnable runnable) {
		postIfNotSameThread(runnable, false);
	}

	/**
	 * There are certain times when you don't need the extra overhead of posting a runnable
	 * in a thread if you are already in that thread, it saves context switching.
	 *
	 * @param runnable        The runnable
	 * @param alwaysPostToThread Setting it to true if you still want it to always post to that thread.
	 */
	public void postIfNotSameThread(Runnable runnable, boolean alwaysPostToThread) {
		if (runnable == null) {
			return;
		}
		Handler handler = leastBusyHandler();
		if (handler != null) {
			if (Looper.myLooper() == handler.getLooper() && !alwaysPostToThread) {
				runnable.run();
			} else {
				handler.post(runnable);
			}
		}
	}

	public void postDelayed(Runnable runnable, long delay) {
		if (runnable == null) {
			return;
		}
		CountingHandler handler = leastBusyHandler();
		if (handler != null) {
			handler.postDelayed(runnable, delay);
		}
	}

	public void removeCallbacks(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		for (CountingHandler handler : handlers) {
			handler.removeCallbacks(runnable);
		}
	}

	private static class CountingHandler extends Handler {

		private int pendingCount = 0;

		CountingHandler(Looper looper) {
			super(looper);
		}

		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			pendingCount++;
			return super.sendMessageAtTime(msg, uptimeMillis);
		}

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			pendingCount--;
		}
	}
}
