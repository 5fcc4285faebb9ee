/*
 * Holds three public static string constants, each filled once when the class loads by a
 * StringDecoder.decode call on a pair of byte arrays.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ApiConstants {
    public static final String constantA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constantB3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constantC = StringDecoder.decode(new byte[]{}, new byte[]{});
}
