/*
 * Lets an object receive a TaskStateListener through a single setter.
 */
package unnamed;

public interface ListenerHolder {
    void setListener(TaskStateListener listener);
}
