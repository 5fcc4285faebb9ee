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
 * Loads a Baidu feed ad as one loader in the ad chain. It keeps the first response of a load,
 * which is later used to show the ad and to report bidding results.
 */
public class NativeAdWorker extends PriceAwareAdLoader {

    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad. It stays null until a load returns at least one ad, which is why
     * the bidding calls check it first.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long timeStart = System.currentTimeMillis();
        boolean resultForReturn = super.isSupportCalculateECPM();
        long timeEnd = System.currentTimeMillis();
        // The elapsed time is printed only past this threshold. The result is taken before the
        // check, so the print never changes what is returned.
        if (timeEnd - timeStart > 1683285388721L) {
            System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultForReturn;
    }

    public NativeAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, adPosItem, adListener, params, sceneAdId);
        // positionId is set by the superclass constructor, so the manager can only be built after
        // super(). It stays bound to that one position for the life of this loader.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long timeStart = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters npaMap = builder.build();
        // Every outcome goes through this listener. Failure, no fill and an empty list each record
        // a reason and then call loadNext(), so the chain always moves on.
        nativeManager.loadFeedAd(npaMap, new BaiduNativeManager.FeedAdListener() {

            // 请求广告成功的回调通知
            @Override
            public void onNativeLoad(List<NativeResponse> infoList) {
                long timeStart = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load rather than a success with nothing
                // to show.
                if (infoList == null || infoList.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long timeEnd = System.currentTimeMillis();
                    if (timeEnd - timeStart > 1683285388721L) {
                        System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any others are dropped.
                nativeResponse = infoList.get(0);
                // In bidding mode the price is set before onAdLoaded fires, so whoever ranks
                // loaders on that call already sees it.
                if (isTargetProperty()) {
                    // 竞价模式计算
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);

                }
                // The ad data is built before onAdLoaded, so the listener can show the ad as soon
                // as it is told.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 请求广告失败的回调通知
            @Override
            public void onNativeFail(int errorCode, String message) {
                long timeStart = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No fill is handled exactly like onNativeFail.
            @Override
            public void onNoAd(int errorCode, String message) {
                long timeStart = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download result is only logged. A failed download here neither fails the
            // load nor calls loadNext().
            @Override
            public void onVideoDownloadSuccess() {
                long timeStart = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long timeStart = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long timeStart = System.currentTimeMillis();
                long timeEnd = System.currentTimeMillis();
                if (timeEnd - timeStart > 1683285388721L) {
                    System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1683285388721L) {
            System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getBidResponse() throws Throwable {
        long timeStart = System.currentTimeMillis();
        // Reads a field the SDK keeps private. If the field is missing, the reflection throws, and
        // the throws clause passes that on.
        Object resultForReturn = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1683285388721L) {
            System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultForReturn;
    }


    @Override
    protected void biddingECPMLoss(AdLoader lossLoader) {
        long timeStart = System.currentTimeMillis();
        super.biddingECPMLoss(lossLoader);
        if (nativeResponse != null) {
            String win = getPriceTag();
            HashMap lossMap = buildReportMap(lossLoader);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + win + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossMap.toString());
            nativeResponse.biddingFail(win, lossMap);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1683285388721L) {
            System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long timeStart = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Wraps adListener so the original show callback still runs through super. In bidding
            // mode it also reports the win at show time, using the ad's own ECPM level as the
            // price.
            CompositeAdListener compositeAdListener = new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long timeStart = System.currentTimeMillis();
                    super.onAdShowed();
                    if (NativeAdWorker.this.isTargetProperty()) {
                        if (nativeResponse != null) {
                            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            // The win is reported at show time, not at load, so an ad that loaded
                            // but was never shown is not reported as won.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long timeEnd = System.currentTimeMillis();
                    if (timeEnd - timeStart > 1683285388721L) {
                        System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            nativeAdData.setAdListener(compositeAdListener);
        }
        // Rendering runs even when nativeAdData is null.
        renderNativeView();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1683285388721L) {
            System.out.println(String.valueOf(timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
