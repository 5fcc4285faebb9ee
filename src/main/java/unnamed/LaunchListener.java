/*
 * Callback interface with one method, OnLaunchComplete, which takes no argument.
 */
package unnamed;

public interface LaunchListener {
    void OnLaunchComplete();
}
