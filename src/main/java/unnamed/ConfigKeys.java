/*
 * Holds eight string constants, each produced once by StringDecoder.decode when the interface is
 * initialized; as interface fields they are implicitly public, static and final, so other code
 * reads them directly.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys {
    String configKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
