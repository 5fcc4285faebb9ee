/*
 * Chooses which ad loader to build for an ad slot. When the ad source's type matches one fixed
 * decoded string, the slot's ad type, from 2 to 14, picks the loader class, and each loader gets
 * the same constructor arguments. Any other source type, or an ad type outside that range, yields
 * null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BaiduAdLoaderFactory {

    /**
     * A null baseSource becomes an empty type string and a null adSlot becomes ad type -1, so
     * neither throws here; -1 then falls to the default branch and null is returned. For example,
     * type 6 with a matching source gives a SplashAdWorker, while type 1 gives null.
     */
    public static AdLoader createLoader(Context context, AdSource baseSource, PositionConfigBean.PositionConfigItem adSlot, IAdListener mAdListener, AdWorkerParams params, String uuid) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = baseSource != null ? baseSource.getSourceType() : "";
        int adStyle = adSlot != null ? adSlot.getAdType() : -1;

        AdLoader adWorker = null;
        // The switch is reached only for the single source type this factory serves; every other
        // type skips straight to returning null.
        if (sourceType.equals(StringDecoder.decrypt(new byte[0], new byte[0]))) {
            switch (adStyle) {
                case 2:
                    adWorker = new BannerAdLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 3:
                    adWorker = new FeedAdLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 4:
                    adWorker = new RewardVideoAdLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 5:
                    adWorker = new ExpressAdWorker(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 6:
                    adWorker = new SplashAdWorker(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 7:
                    adWorker = new NativeAdWorker(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 8:
                    adWorker = new FullScreenVideoAdWorker(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 9:
                    adWorker = new NativeAdLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 10:
                    adWorker = new ExpressInterstitial(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 11:
                    adWorker = new BaiduNativeInterstitialLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 12:
                    adWorker = new FeedAd(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 13:
                    adWorker = new BaiduVideoFeedAd(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                case 14:
                    adWorker = new RewardVideoLoader(context, baseSource, adSlot, mAdListener, params, uuid);
                    break;
                default:
                    break;
            }
        }
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285388727L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return adWorker;
    }

}
