package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdType22Loader extends AdType20Loader {
    public AdType22Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem tmpPositionConfig, IAdListener tmpListener,
                           AdWorkerParams params, String sceneAdId) {
        super(context, adSource, tmpPositionConfig, tmpListener, params, sceneAdId);
        // Set after the parent constructor and before any slot is built, so every token and load
        // request asks for a 45-high express view instead of 0.
        expressHeight = 45;
    }
}
