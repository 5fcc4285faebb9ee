/*
 * Picks an ad loader for an ad source and position config. The source type string and the
 * position's ad type integer are read once, with fallbacks when either object is null. Only when
 * the source type equals a string produced by StringDecoder.decrypt does a switch on the ad type
 * build one of several Kuaishou-prefixed loader classes. Every such loader gets the same six
 * constructor arguments, and any unmatched input yields null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KsAdLoaderFactory {

    public static AdLoader createLoader(Context ctx, AdSource AdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String entryType) {
        AdLoader loader = null;
        // A null AdConfig gives an empty platform string, so equals below is always called on a
        // non-null value.
        final String adPlaform = AdConfig != null?AdConfig.getSourceType():"";
        // A null position config gives -1, which matches no case in the switch, so the result
        // stays null.
        final int templateId = positionConfigItem!=null?positionConfigItem.getAdType():-1;

        if (adPlaform.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            // For example, ad type 4 builds a KsFeedAdLoader and 10 builds a KsRewardVideoSource,
            // while 6, 8 and any value outside the listed cases reach default.
            switch (templateId) {
                case 1:
                    loader = new KsRewardVideoAdWorker(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 2:
                    loader = new FullScreenVideoWrapper(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 3:
                    loader = new KsSplashAdWorker(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 5:
                    loader = new KsNativeAdLoader(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 7:
                    loader = new KsDrawAdWorker(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 9:
                    loader = new KsInterstitialAdapter(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                case 10:
                    loader = new KsRewardVideoSource(ctx,AdConfig, positionConfigItem, adListener,adWorkerParams,entryType);
                    break;
                default:
                    break;
            }
        }

        // Null is returned for an unmatched source type or ad type, so callers must check for it
        // before use.
        return loader;
    }

}
