/*
 * Exposes one token key string, decoded once when TokenConfig first initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface TokenKeys {
    interface TokenConfig {
        String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
