/*
 * Callbacks for a task starting, pausing, resuming and stopping.
 */
package unnamed;

public interface TaskStateListener {
    void onStart();
    void onPause();
    void onResume();
    void onStop();
}
