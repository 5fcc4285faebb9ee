/*
 * Callback for one ad: it loaded, failed with a message, or was clicked.
 */
package unnamed;

public interface AdCallback {

    void onLoaded();

    void onFailed(String msg);

    void onClicked(String msg);
}
