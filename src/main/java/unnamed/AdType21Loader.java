package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdType21Loader extends AdType12Loader {

    public AdType21Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params,
                                     String sceneAdId) {
        super(ctx, adSource, adPosItem, adListener, params, sceneAdId);
    }


    /**
     * Same slot and load as the feed loader, but shown through the interaction render with the
     * activity instead of renderNativeView.
     */
    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
