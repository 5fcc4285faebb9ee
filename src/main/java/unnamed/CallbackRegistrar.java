/*
 * Lets callers register and unregister StateCallback listeners.
 */
package unnamed;

public interface CallbackRegistrar {
    void addListener(StateCallback callback);
    void removeListener(StateCallback callback);
}
