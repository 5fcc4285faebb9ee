/*
 * Single-method contract that launches something from an Activity, using a NovelConfig and a
 * ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ActivityLauncher {
    void launch(Activity activity, NovelConfig config, ContentConfig dataConfig);
}
