/*
 * Provides one shared executor for background work, built lazily from the device's CPU count.
 * getInstance and getExecutor both use double-checked locking on volatile fields, so concurrent
 * first calls create only one object. TaskExecutor creates its ThreadPoolExecutor on the first
 * execute call, and all its threads come from a shared factory that numbers them. Calls to execute
 * and remove are synchronized on the TaskExecutor, which keeps pool creation and use consistent.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {

    /**
     * volatile makes a fully built instance visible to threads that read it outside the
     * synchronized block.
     */
    private static volatile ThreadPoolHelper instance = null;

    private ThreadPoolHelper() {
    }

    public static ThreadPoolHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {

                    instance = new ThreadPoolHelper();
                }
            }
        }

        return instance;
    }

    /**
     * A zero-length array used only as a monitor. It guards executor creation separately from the
     * class lock used by getInstance.
     */
    private final Byte[] lock = new Byte[0];
    private volatile TaskExecutor executor = null;


    /**
     * With 4 CPUs, for example, the pool gets a core size of 5 and a maximum of 9 threads, and
     * idle threads above the core size are kept for 30,000 ms.
     */
    public TaskExecutor getExecutor(){

        if(executor == null){
            synchronized (lock){
                if(executor==null){

                    int cpuCount = DeviceInfo.getCpuCount();
                    executor = new TaskExecutor(cpuCount+1,2*cpuCount + 1, 30L*1000L);
                }
            }
        }

        return executor;
    }

    /**
     * Static and shared by every pool. Threads are named with a decoded prefix followed by a
     * counter that starts at 1 and rises by one for each new thread.
     */
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {

            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
        }
    };



    public static class TaskExecutor{

        private volatile ThreadPoolExecutor pool;

        TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime){
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        /**
         * Creates the pool on first use. Tasks go to core threads first, then to the queue of 128,
         * then to extra threads up to the maximum. When all of these are full, DiscardOldestPolicy
         * drops the oldest queued task to make room.
         */
        public synchronized void execute(Runnable r){


            if(pool == null){
                pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                        keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128),
                        threadFactory
                        ,new ThreadPoolExecutor.DiscardOldestPolicy());
            }


            pool.execute(r);
        }


        /**
         * ThreadPoolExecutor.remove removes only tasks still waiting in the queue and does not
         * stop a task that is already running. Calls made before the pool exists, or after it is
         * shut down, do nothing.
         */
        public synchronized void remove(Runnable r){

            if(r!=null && pool!=null && !pool.isShutdown() && !pool.isTerminated()){
                pool.remove(r);
            }
        }

    }

}
