/*
 * Callback that receives either a content item or a text result.
 */
package unnamed;

public interface ContentListener {
    void onItem(ContentItem item);

    void onText(String result);
}
