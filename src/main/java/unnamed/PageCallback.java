/*
 * Callbacks for a page finishing, an error with a message, and a URL change.
 */
package unnamed;

public interface PageCallback {
    /**
     * 页面完成
     */
    void onFinish();

    /**
     * 页面发生错误
     */
    void onError(String msg);

    /**
     * 页面地址发生改变
     */
    void onUrlChanged(String url);

}
