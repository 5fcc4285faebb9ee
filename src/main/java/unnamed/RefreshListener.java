/*
 * Callback interface with one method, onClickRefresh, which takes no argument.
 */
package unnamed;

public interface RefreshListener {
    void onClickRefresh();
}
