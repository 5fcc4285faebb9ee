/*
 * One decoded string value, produced once when the interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface MiscStrings {
    String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
