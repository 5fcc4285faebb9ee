/*
 * Holds a constant true flag and the integer status codes that policies return.
 */
package unnamed;

public class Flags {
    public static final boolean enabled = true;

    public interface StatusCodes {
        int STATUS_OK = 0;
        int STATUS_FIVE = 5;
        int STATUS_LIMIT = 6;
        int STATUS_SEVEN = 7;
    }
}
