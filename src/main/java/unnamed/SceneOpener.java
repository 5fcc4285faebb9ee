/*
 * Single-method contract that opens a scene from an Activity, using a VideoConfig and a
 * ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface SceneOpener {
    void openScene(Activity activity, VideoConfig config, ContentConfig dataConfig);
}
