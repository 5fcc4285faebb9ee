/*
 * Static helper that passes a string to TextHelper.convert and returns that result unchanged.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringUtil {
    public static String process(String name){
        long t0 = System.currentTimeMillis();
        String retVal = TextHelper.convert(name);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390067L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }
}
