/*
 * Twenty-three decoded strings, each computed by StringDecoder.decode when the interface is first
 * initialized, in the order declared.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Reading any one field initializes the interface and so decodes all twenty-three values, not just
 * the one asked for.
 */
public interface StringConstants {
    String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * None of these initializers reads another field of the interface, so each value depends only
     * on the two byte arrays passed to its own StringDecoder.decode call.
     */
    String STRING_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * STRING_23 is decoded last; if any decode call above throws, initialization fails with
     * ExceptionInInitializerError, and none of these fields can be used afterwards.
     */
    String STRING_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
