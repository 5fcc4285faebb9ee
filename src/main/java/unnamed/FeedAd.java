package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Baidu native feed ad. The first loaded response is wrapped as nativeAdData: style 37 goes in
 * BaiduNativeAd with its video preloaded, and every other style goes in BaiduNativeAd2. doShow
 * renders the wrapper with adStyle 2.
 */
public class FeedAd extends PriceAwareAdLoader {
    /**
     * Null until a load returns at least one response; doShow and biddingECPMLoss check it.
     */
    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public FeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
        // positionId is read after super(...), so the base constructor has to set it first.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outcome arrives in this listener. An empty result, a load failure and no ad each
        // record the failure and move on to the next source.
        this.nativeManager.loadFeedAd(buildRequestParameters().build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty result counts as a failed load, so the chain does not wait on it.
                if (list == null || list.size() == 0) {
                    FeedAd.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    FeedAd.this.loadNext();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1683285388717L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; the rest are ignored.
                FeedAd.this.nativeResponse = list.get(0);
                // The price comes from the ECPM level only when isTargetProperty().
                if (FeedAd.this.isTargetProperty()) {
                    FeedAd.this.setCurADSourceEcpmPrice(FeedAd.this.parsePrice(FeedAd.this.nativeResponse.getECPMLevel()));
                }
                // style type 37 carries video material that is preloaded here
                if (FeedAd.this.nativeResponse.getStyleType() == 37) {
                    AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // BaiduNativeAd also takes the context; BaiduNativeAd2 takes only the response
                    // and the listener.
                    FeedAd.this.nativeAdData = new BaiduNativeAd(FeedAd.this.context, FeedAd.this.nativeResponse, FeedAd.this.adListener);
                    ((XAdNativeResponse) FeedAd.this.nativeResponse).preloadVideoMaterial();
                } else {
                    AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    FeedAd.this.nativeAdData = new BaiduNativeAd2(FeedAd.this.nativeResponse, FeedAd.this.adListener);
                }
                // onAdLoaded is sent right after wrapping and does not wait for the video preload;
                // onVideoDownloadSuccess only logs.
                if (FeedAd.this.adListener != null) {
                    FeedAd.this.adListener.onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1683285388717L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                FeedAd.this.loadFailStat(error);
                FeedAd.this.loadNext();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1683285388717L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                FeedAd.this.loadFailStat(error);
                FeedAd.this.loadNext();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1683285388717L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1683285388717L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1683285388717L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1683285388717L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the reflective read fails, the error goes to the caller through the declared Throwable.
     */
    @Override
    protected Object getBidResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // reads an internal field of the SDK response by reflection
        Object bidResponse = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidResponse;
    }

    /**
     * Reported as a feed source, the same as ExpressAdWorker.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * After the base handling, this reports the loss to the SDK with getPriceTag() and the report
     * map for the winning loader. It is skipped when nothing was loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.nativeResponse != null) {
            String priceTag = getPriceTag();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.nativeResponse.biddingFail(priceTag, buildReportMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the host listener so a showing also reports a bidding win at the ad's ECPM level. That
     * report goes only when isTargetProperty() and a response exists, unlike ExpressAdWorker,
     * which reports on every exposure. The ad is then rendered as style 2.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no nativeAdData the listener is not wrapped, but adStyle is still set and
        // renderNativeView still runs.
        if (this.nativeAdData != null) {
            this.nativeAdData.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The base call runs first, then the bidding report.
                    super.onAdShowed();
                    if (FeedAd.this.isTargetProperty() && FeedAd.this.nativeResponse != null) {
                        AppLog.debug(FeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAd.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAd.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAd.this.nativeResponse.getECPMLevel());
                        FeedAd.this.nativeResponse.biddingSuccess(FeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1683285388717L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Set before renderNativeView() so the render sees style 2.
        this.adStyle = 2;
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388718L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
