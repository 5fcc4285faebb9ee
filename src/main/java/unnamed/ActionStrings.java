/*
 * Holds seven String constants, each produced by one StringDecoder.decode call when the interface
 * is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ActionStrings {
    /**
     * Interface fields are implicitly public static final, so each decode runs once, and an
     * exception thrown by it would surface as an initialization error on first use.
     */
    String ACTION_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
}
