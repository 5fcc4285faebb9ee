/*
 * Extends LoadErrorListener with bindPage, which gives the host a ContentPage.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

public interface ContentHost extends LoadErrorListener {
    void bindPage(ContentPage host);
}
