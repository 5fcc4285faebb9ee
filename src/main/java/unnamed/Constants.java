/*
 * Groups string constants into nested interfaces. Each VALUE is implicitly public static final and
 * is computed by StringDecoder.decode when its interface initializes.
 */
package unnamed;

public interface Constants {

    interface Tags {
        String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Extras {
            String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Keys {
        String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Defaults {
            String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
