/*
 * Callbacks for being shown and for visibility changes, with the new state.
 */
package unnamed;

/**
 * 可视时回调接口
 */
public interface VisibilityListener {
    void onShow();

    void onVisibilityChanged(boolean visible);
}
