/*
 * Decrypts a string with a private key by delegating to RSAUtils.decryptByPrivate. It returns that
 * result unchanged and adds only the timing check in the finally block.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.encode.RSAUtils;

public final class RsaHelper {
    public static String decrypt(String input, String privateKey) {
        long millis = System.currentTimeMillis();
        try {
            return RSAUtils.decryptByPrivate(input, privateKey);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
