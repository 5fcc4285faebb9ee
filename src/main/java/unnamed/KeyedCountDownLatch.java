/*
 * Waits until a fixed number of distinct integer ids have reported in. markDone counts the latch
 * down only the first time an id arrives, so repeats of one id count once. await and awaitTimeout
 * block on the underlying latch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray arrivedIds;

    /**
     * A count of 0 makes await return at once; a negative count makes the CountDownLatch
     * constructor throw IllegalArgumentException.
     */
    public KeyedCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        arrivedIds = new SparseBooleanArray();
    }

    /**
     * synchronized makes check, mark and countDown one step, so two threads reporting the same id
     * cannot both count down, and SparseBooleanArray has no locking of its own. E.g. count 2 with
     * ids 5, 5, 7 releases waiters only at 7; further ids leave the latch at zero.
     */
    public synchronized void markDone(int targetId) {
        long mtdStartTime = System.currentTimeMillis();
        if (!isMarked(targetId)) {
            mark(targetId);
            latch.countDown();
        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387890L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public void await() throws Exception {
        long mtdStartTime = System.currentTimeMillis();
        latch.await();

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387890L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long mtdStartTime = System.currentTimeMillis();
        // False means the timeout elapsed before the count reached zero.
        boolean await = latch.await(timeout, unit);

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387890L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return await;
    }

    private boolean isMarked(int targetId) {
        long mtdStartTime = System.currentTimeMillis();
        boolean b = arrivedIds.get(targetId);

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387890L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    private void mark(int targetId) {
        long mtdStartTime = System.currentTimeMillis();
        arrivedIds.put(targetId, true);

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387890L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }
}
