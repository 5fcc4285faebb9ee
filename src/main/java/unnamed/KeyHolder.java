/*
 * Two decoded keys live in the nested PairKeys; the outer class itself holds no state.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class KeyHolder {
    public interface PairKeys {
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
