/*
 * Static entry points that forward each call to the shared EventHub, so callers need no reference
 * to it. Limits are pushed in first through dispatchBatch. After that, request and result reports
 * feed the counters that checkAllowed reads. Each method times its delegate call and prints the
 * duration only when it exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class EventDispatcher {

    /**
     * limitA and limitB become RateLimiter's window in seconds and its maximum count. limitC and
     * blocked go to the other policy's setConfig.
     */
    public static void dispatchBatch(int limitA, int limitB, int limitC, List<String> blocked) {
        long startTime = System.currentTimeMillis();
        EventHub.getInstance().dispatchBatch(limitA, limitB, limitC, blocked);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387703L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the first positive code from the hub's policies, or 0 when none objects;
     * RateLimiter, for example, yields 6 once its count reaches the maximum.
     */
    public static int checkAllowed(String eventId, String blockedKey, String flowType, boolean isForeground, boolean isConfigReady) {
        long startTime = System.currentTimeMillis();
        int result = EventHub.getInstance().query(eventId, blockedKey, flowType, isForeground, isConfigReady);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387703L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public static void dispatchEvent(String eventId, String token, String flowType) {
        long startTime = System.currentTimeMillis();
        EventHub.getInstance().broadcast(eventId, token, flowType);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387703L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * RateLimiter counts a result only if the same task and component were reported earlier
     * through dispatchEvent.
     */
    public static void dispatchEventWithCount(String eventId, String blockedKey, String flowType, int exitCode, String extJson) {
        long startTime = System.currentTimeMillis();
        EventHub.getInstance().broadcastWithCount(eventId, blockedKey, flowType, exitCode, extJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387703L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
