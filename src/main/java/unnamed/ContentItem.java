/*
 * Describes a displayable item with view, text, count, timestamp and refresh.
 */
package unnamed;

import android.view.View;

public interface ContentItem {

    View getView();

    String getTitle();

    String getSubtitle();

    int getCount();

    long getTimestamp();

    void refresh();
}
