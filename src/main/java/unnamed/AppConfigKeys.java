/*
 * Holds network constants decoded once, when NetworkConfig first initializes; the port offset adds
 * 100000 to a parsed integer.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppConfigKeys {
    interface NetworkConfig {
        int PORT_OFFSET = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
        String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
