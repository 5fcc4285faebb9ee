/*
 * Keeps an ordered list of limit policies behind a lazily created singleton and fans each call out
 * to them. Settings reach each policy through a type check. Request and result notifications go to
 * every policy in list order. A query stops at the first policy that returns a positive code.
 * store is the logging path the policies use for their tagged messages.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EventHub {
    /**
     * volatile makes the instance written inside the synchronized block visible to threads reading
     * it on the unlocked fast path.
     */
    private static volatile EventHub instance;

    /**
     * Order matters: query consults RateLimiter before AdShowLimiter, so when both object,
     * RateLimiter's code is the one returned.
     */
    private ArrayList<AdLimitPolicy> handlers = new ArrayList();

    /**
     * The outer null test skips locking once the hub exists, and the inner test stops two racing
     * threads from each building one. The finally block runs the timing check after the return
     * value is already chosen.
     */
    public static EventHub getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (EventHub.class) {
                    if (instance == null) {
                        instance = new EventHub();
                    }
                }
            }
            
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387704L){
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    public EventHub() {
        handlers.add(new RateLimiter());
        handlers.add(new AdShowLimiter());
    }

    /**
     * Policies of any other type are skipped. Calling this again makes RateLimiter overwrite its
     * earlier window and count.
     */
    public void dispatchBatch(int batchLimit, int partitions, int quoteLimit, List<String> blockedKeys) {
        long startTime = System.currentTimeMillis();
        for(AdLimitPolicy policy : handlers){
            if(policy instanceof RateLimiter){
                ((RateLimiter)policy).configure(batchLimit, partitions);
            }else if(policy instanceof AdShowLimiter){
                ((AdShowLimiter)policy).setConfig(quoteLimit, blockedKeys);
            }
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
     * Zero and negative codes both count as allowed and move on to the next policy; if no policy
     * returns a positive code, the result is 0.
     */
    public int query(String taskId, String source, String pattern, boolean jobstate, boolean profilestate) {
        long startTime = System.currentTimeMillis();
        for(AdLimitPolicy policy: this.handlers){
            int result = policy.checkLimit(taskId, source, pattern, jobstate, profilestate);
            if(result > 0){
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
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 0;
    }

    /**
     * Every policy sees every request; RateLimiter ignores it unless configured and the pattern
     * matches its fixed value.
     */
    public void broadcast(String taskId, String compId, String pattern) {
        long startTime = System.currentTimeMillis();
        for(AdLimitPolicy policy: this.handlers){
            policy.onAdRequest(taskId, compId, pattern);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void broadcastWithCount(String taskId, String compId, String pattern, int exitCode, String extJson) {
        long startTime = System.currentTimeMillis();
        for(AdLimitPolicy policy: this.handlers){
            policy.onAdResult(taskId, compId, pattern, exitCode, extJson);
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
     * The tag gets a fixed decoded prefix before it is passed with msg to AppLog.info.
     */
    public void store(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + tag, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387704L){
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
