package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ActivityLauncher {
    void launch(Activity activity, ContentConfig2 config, ContentConfig dataConfig);
}
