/*
 * Holds seven String constants, SCENE_KEY_A through SCENE_KEY_G, each computed once by
 * StringDecoder.decode when the interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface SceneStrings {
    String SCENE_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE_KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
}
