/*
 * A process-wide switch that holds back tasks for packages outside a whitelist while gating is on,
 * plus a ready flag whose changes are pushed to status listeners. setWhitelist turns gating on,
 * runOrDefer queues or runs each task, and flushDeferred turns gating off and runs the queue.
 */
package unnamed;

import com.syvetor.basis.componentprovider.push.IBusyProvider;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushGate implements IBusyProvider {

    private boolean ready;

    private final List<Runnable> deferredTasks = new ArrayList<>();
    private final List<String> whitelist = new ArrayList<>();

    private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private boolean gated = false;

    private PushGate() {

    }

    public static PushGate getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final PushGate instance = new PushGate();
    }

    /**
     * Runs the task on the caller's thread unless gating is on, the whitelist is non-empty and pkg
     * is absent from it; while gated with an empty whitelist, every task goes through.
     */
    public void runOrDefer(String pkg, Runnable task) {
        if (gated && !whitelist.isEmpty()) {
            if (!whitelist.contains(pkg)) {
                LogUtils.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + pkg);
                deferredTasks.add(task);
                return;
            }
        }
        // 立即执行
        task.run();
    }

    /**
     * Adds to earlier entries rather than replacing them; a null list still switches gating on.
     */
    public void setWhitelist(List<String> pkgs) {
        gated = true;
        if (pkgs != null) {
            whitelist.addAll(pkgs);
        }
    }

    /**
     * Runs queued tasks in the order they were deferred, on the caller's thread; the whitelist is
     * left as it was.
     */
    public void flushDeferred() {
        gated = false;
        for (Runnable task : deferredTasks) {
            LogUtils.log(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            task.run();
        }
        deferredTasks.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Notifies every listener with the new value even when it did not change.
     */
    public void setReady(boolean b) {
        this.ready = b;
        for (ResultCallback<Boolean> l : listeners) {
            l.onResult(ready);
        }
    }

    public void addListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Busy is reported as the ready flag, and status listeners share the same list as addListener.
     */
    @Override
    public boolean isBusy() {
        return isReady();
    }

    @Override
    public void addStatusListener(ResultCallback<Boolean> listener) {
        addListener(listener);
    }

    @Override
    public void removeStatusListener(ResultCallback<Boolean> listener) {
        removeListener(listener);
    }

}
