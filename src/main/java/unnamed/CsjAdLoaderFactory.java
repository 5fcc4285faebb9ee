/*
 * Picks the ad loader for one ad position from the platform of its ad source and the numeric ad
 * type in its position config. createAdLoader resolves a loader only when the source platform
 * matches one fixed decoded string, then maps the ad type to one concrete loader class. Every one
 * of these classes is held as a CsjBiddingLoader and gets the same six constructor arguments. Any
 * other platform, any unlisted ad type or a null input gives a null result, so the caller must
 * check it before use.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

/**
 * 广告加载工厂2
 *
 */
public class CsjAdLoaderFactory {

    /**
     * The result depends on two inputs: the platform string from sourceTag and the ad type from
     * positionItemInfo. Each loader is built from the same six arguments in the same order.
     * Nothing is cached, so every call builds a new loader.
     */
    public static AdLoader createAdLoader(Context context, AdSource sourceTag,
                                          PositionConfigBean.PositionConfigItem positionItemInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String eventPosId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null source becomes an empty platform string, so the equals call below never runs on
        // null and the method returns null.
        String sourcePlatform = sourceTag == null ? "" : sourceTag.getSourceType();
        // A missing position config gives -1, which matches no case, so the method returns null.
        int adt = (positionItemInfo == null ? -1 : positionItemInfo.getAdType());
        // The variable is typed CsjBiddingLoader, so every class built in the switch has to be
        // assignable to it.
        CsjBiddingLoader adLoader = null;
        if (sourcePlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // For example, an ad type of 25 builds CsjFullScreenVideoAdWorker and 8 builds
                // TTDrawFeedLoader. Types such as 3 or 9 reach the default branch.
                switch (adt) {
                    case 1:
                        adLoader = new AdType1Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 2:
                        adLoader = new AdType2Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 4:
                        adLoader = new AdType4Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 6:
                        adLoader = new AdType6Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 12:
                        adLoader = new AdType12Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 20:
                        adLoader = new AdType20Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 21:
                        adLoader = new AdType21Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 22:
                        adLoader = new AdType22Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 23:
                        adLoader = new AdType23Loader(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 25:
                        adLoader = new CsjFullScreenVideoAdWorker(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 26:
                        adLoader = new CsjFullScreenInterstitialAdWorker(context, sourceTag, positionItemInfo, adListener, adWorkerParams, eventPosId);
                        break;
                    case 16:
                        adLoader= new TTExpressAdWorker(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 7:
                        adLoader= new AdType7Loader(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 15:
                        adLoader= new PangleExpressAdWorker(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 5:
                        adLoader= new PangleFullScreenVideoAdWorker(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 27:
                        adLoader= new FullScreenVideoAdapter(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 8:
                        adLoader= new TTDrawFeedLoader(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;
                    case 17:
                        adLoader= new ExpressBannerAd(context,sourceTag,positionItemInfo,adListener,adWorkerParams,eventPosId);
                        break;

                    // An unlisted ad type leaves adLoader as null.
                    default:
                        break;
                }
        }
        // Elapsed time for the call. It is printed only when it exceeds the fixed threshold below.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This can be null, either because the platform did not match or because the ad type is
        // unknown.
        return adLoader;
    }

}
