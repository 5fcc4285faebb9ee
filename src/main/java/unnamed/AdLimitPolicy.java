/*
 * Contract for an ad limit check: checkLimit returns an integer verdict per request, and
 * onAdRequest and onAdResult report request and result events.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdLimitPolicy {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    int checkLimit(String s, String s1, String s2, boolean isPreload, boolean isFallback);

    void onAdRequest(String s, String s1, String s2);

    void onAdResult(String s, String s1, String s2, int resultType, String extra);
}
