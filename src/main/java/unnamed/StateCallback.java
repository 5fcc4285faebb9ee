/*
 * Listener told the new boolean value whenever a state changes.
 */
package unnamed;

public interface StateCallback {
    void onStateChanged(boolean state);
}
