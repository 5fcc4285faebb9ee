/*
 * Creates AdSourceLoader instances for a source id, which reaches the package-private constructor
 * from outside the package, with the same timing wrapper.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class AdSourceLoaderFactory {
    public static AdSourceLoader create(String sourceId) {
        long millis = System.currentTimeMillis();
        try {
            return new AdSourceLoader(sourceId);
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
