/*
 * Groups seven string constants in a nested Keys interface. As interface fields they are
 * implicitly public static final, and each is set once by a StringDecoder.decode call when Keys is
 * first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

interface RequestKeys {

    interface Keys {
        String paramKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyB3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKeyG  = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
