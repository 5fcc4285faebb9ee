/*
 * Counts ad requests within a sliding time window, including both completed requests and those
 * still awaiting a result. A request reported through onAdRequest is held as a key in activeKeys.
 * A matching onAdResult removes the key and records the completion time in timestamps. checkLimit
 * discards timestamps older than the window and compares completed plus pending requests against
 * maxCount. Nothing is tracked or limited until configure has received a positive window and
 * count.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimiter implements AdLimitPolicy {
    /**
     * Window length in seconds; evictExpired converts it to milliseconds by multiplying by 1000.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys of requests reported but not yet matched by a result; being a set, a repeated request
     * with the same task and component id is held once.
     */
    private Set activeKeys = new HashSet();
    /**
     * Completion times from SystemClock.elapsedRealtime, appended at the tail, so the head is the
     * oldest entry.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    /**
     * False until configure gets both values above zero; while false, every callback returns early
     * and checkLimit returns STATUS_OK.
     */
    private boolean configured = false;

    public RateLimiter() {}

    /**
     * A zero or negative argument leaves the limiter unconfigured; for example, configure(60, 0)
     * turns limiting off, yet both values are still stored and logged through the hub. Earlier
     * timestamps and pending keys are kept, not cleared.
     */
    public void configure(int limitSeconds, int limitCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = limitSeconds;
        this.maxCount = limitCount;
        this.configured = this.windowSeconds > 0 && this.maxCount > 0;
        EventHub.getInstance().store(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(limitSeconds)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(limitCount)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(this.configured ? StringDecoder.decode(new byte[]{-56, -115, -79, -44, -91, -98}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -76, -126, -40, -94, -100}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public int checkLimit(String taskId, String source, String pattern, boolean jobstate, boolean profilestate) {
        long startTime = System.currentTimeMillis();
        if(!configured) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return Flags.StatusCodes.STATUS_OK;
        }else if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return Flags.StatusCodes.STATUS_OK;
        }else if(jobstate) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return Flags.StatusCodes.STATUS_OK;
        }else {
            // Expired entries are removed first, so total only counts completions inside the
            // window.
            evictExpired();
            // Pending requests count against the limit too: with maxCount 3, two completions in
            // the window plus one pending key give a total of 3, and 3 >= 3 returns STATUS_LIMIT.
            int total = timestamps.size() + activeKeys.size();
            StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
            logBuffer.append(taskId);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            logBuffer.append(timestamps.size());
            logBuffer.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            logBuffer.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            logBuffer.append(activeKeys.size());
            logBuffer.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            if(total >= maxCount) {
                // Only the limit branch appends this extra marker before the same buffer is
                // logged.
                logBuffer.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                EventHub.getInstance().store(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), logBuffer.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387704L){
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return Flags.StatusCodes.STATUS_LIMIT;
            }else{
                EventHub.getInstance().store(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), logBuffer.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387704L){
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return Flags.StatusCodes.STATUS_OK;
            }
        }
    }

    @Override
    public void onAdRequest(String taskId, String compId, String pattern) {
        long startTime = System.currentTimeMillis();
        if(!configured) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }else if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pattern)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }else {
            // Adding an existing key changes nothing, so two requests for the same task and
            // component before any result still occupy one slot.
            activeKeys.add(buildKey(taskId, compId));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    @Override
    public void onAdResult(String taskId, String compId, String pattern, int exitCode, String extJson) {
        long startTime = System.currentTimeMillis();
        if(!configured) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }else if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pattern)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }else if (activeKeys.remove(buildKey(taskId, compId))) {
            // elapsedRealtime is not affected by wall-clock changes, so ages measured against the
            // window stay consistent.
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // Drops timestamps older than the configured window.
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        // Because the list is ordered oldest first, the loop stops at the first entry still inside
        // the window. With a 60-second window, an entry 60000 ms old is dropped because the test
        // is >=, while one 59999 ms old stays, along with everything after it.
        for(Long ts = timestamps.peekFirst(); ts != null && SystemClock.elapsedRealtime() - ts >= windowSeconds * 1000; ) {
            timestamps.poll();
            ts = timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Joins the two ids with a fixed decoded separator; onAdRequest and onAdResult rely on
     * building the same key for a result to match its request.
     */
    private String buildKey(String taskId, String compId) {
        long startTime = System.currentTimeMillis();
        String result = taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + compId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
}
