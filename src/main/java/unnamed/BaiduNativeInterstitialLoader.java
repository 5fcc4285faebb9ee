package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one native feed ad for interstitial use. It stores the eCPM for targeted sources, reports
 * a win when shown, and reports a loss through biddingFail.
 */
public class BaiduNativeInterstitialLoader extends PriceAwareAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1683285388720L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public BaiduNativeInterstitialLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
            AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, source, positionConfigItem, listener, adWorkerParams, sceneAdId);

        // positionId is read after the super constructor has run. The manager is created once and
        // reused for every load of this loader.
        nativeManager  = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        final RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is a failure. It is recorded, then the loader moves on to
                // the next source.
                if (adList == null || adList.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1683285388720L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first response is used. doShow, the bid response and the bidding
                // reports all depend on it.
                nativeResponse = adList.get(0);

                // The price is parsed from the eCPM level only for targeted sources, and it is
                // stored before listeners hear of the load.
                if (isTargetProperty()) {
                    double ecpmPrice = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // doShow wraps this object's listener and renders it.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String failMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                loadFailStat(failMsg);
                loadNext();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String failMsg =  reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                loadFailStat(failMsg);
                loadNext();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1683285388720L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1683285388720L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected Object getBidResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Needs the response from a successful load. The field is read by reflection and may
        // throw.
        Object ret = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1683285388720L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    protected void biddingECPMLoss(AdLoader lossLoader) {
        long startTime = System.currentTimeMillis();
        // Base loss handling runs first. The loss report to the ad SDK is sent only when a
        // response has loaded.
        super.biddingECPMLoss(lossLoader);
        if (nativeResponse != null) {
            String curEcpm = getPriceTag();
            // The report map is built from lossLoader, and the price sent is this loader's own
            // price tag.
            HashMap hashMaps = buildReportMap(lossLoader);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + curEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMaps.toString());
            nativeResponse.biddingFail(curEcpm, hashMaps);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1683285388720L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Only onAdShowed is overridden. super.onAdShowed runs first, so the wrapped listener
            // still hears the show before the win report.
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported only for targeted sources with a loaded response, using
                    // the response's own eCPM level.
                    if (BaiduNativeInterstitialLoader.this.isTargetProperty()) {
                        if (nativeResponse != null) {
                            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeInterstitialLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1683285388720L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Rendering runs even when nativeAdData is null. The wrapper is set only when it exists.
        renderNativeInteraction(activity);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1683285388720L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



}
