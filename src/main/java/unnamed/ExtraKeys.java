/*
 * Three decoded key strings, each computed once when the interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ExtraKeys {
    String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
