/*
 * Declares one operation that loads info from a Context, an InfoConfig and a ContentConfig; it
 * returns nothing to its caller.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface InfoLoader {
    void loadInfo(Context context, InfoConfig info, ContentConfig config);
}
