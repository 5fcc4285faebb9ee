/*
 * Holds one string constant, produced by StringDecoder when the interface initialises.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants3 {
    interface KeyNames {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
