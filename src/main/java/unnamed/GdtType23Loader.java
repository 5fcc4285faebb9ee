package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

/**
 * Reuses every loading, showing and bidding step of GdtType12Loader and changes only the ad source
 * type it reports.
 */
public class GdtType23Loader extends GdtType12Loader {
    public GdtType23Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Always reports REWARD_VIDEO here, whatever type the parent class would return.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long enterTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388686L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
