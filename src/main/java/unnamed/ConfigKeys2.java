/*
 * Holds one decoded key, KEY, inside the nested interface Keys.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys2 {
    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
