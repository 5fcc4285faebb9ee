/*
 * Groups three string keys that are decoded once, when the nested interface is first used.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants4 {

    interface Keys {
        String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String romKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String navKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
