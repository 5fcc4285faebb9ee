/*
 * Holds one String given at construction and returns it from getValue inside the same elapsed-time
 * check used elsewhere in this package. The field is final, so the value never changes after
 * construction.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ValueWrapper implements ValueSource {

    private final String value;

    public ValueWrapper(String v) {
        this.value = v;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        // Only this field read runs between the two clock reads, so the elapsed time measures
        // almost no work.
        String result = value;
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
