/*
 * Pairs two final strings, set through the constructor or of, with extra, tag and list fields that
 * start null and are assigned directly.
 */
package unnamed;

import java.util.List;

public class KeyValue {
    public final String first;
    public final String second;
    public String extra;
    public String tag;
    public List<String> list;

    public KeyValue(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static KeyValue of(String first, String second) {
        return new KeyValue(first, second);
    }

}
