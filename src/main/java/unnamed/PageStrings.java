/*
 * Holds fourteen String constants, PAGE_KEY_A through PAGE_KEY_N, each computed by one
 * StringDecoder.decode call during interface initialization. As interface fields they are public,
 * static and final, so callers read them as PageStrings.PAGE_KEY_A or through a class that
 * implements the interface.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface PageStrings {
    String PAGE_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_J = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_K = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_L = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_M = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAGE_KEY_N = StringDecoder.decode(new byte[]{}, new byte[]{});
}
