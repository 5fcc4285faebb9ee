/*
 * A literal int code, which the compiler copies into each class that reads it, so changing it
 * requires recompiling those classes.
 */
package unnamed;

public interface ResultCodes {
    interface Codes {
        int CODE_NOT_FOUND = 10005;
    }

}
