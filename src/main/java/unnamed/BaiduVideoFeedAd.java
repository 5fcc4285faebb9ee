package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.HashMap;
import java.util.List;

/**
 * Video feed ad from Baidu, requested in bidding mode. Only the first response of a load is kept,
 * and the bidding result is reported back on that same response.
 */
public class BaiduVideoFeedAd extends PriceAwareAdLoader {

    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. The loss report and the show
     * callback both check it before use.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long startmsg = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public BaiduVideoFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // 声明广告请求类（竞价模式）
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void loadAfterInit() {
        long startmsg = System.currentTimeMillis();
        // 请求广告
        int width = ScreenUtils.getAppScreenWidth();
        // Asks for a 16:9 slot as wide as the app screen. For example, width 1080 gives 1080 /
        // 1.7777778 = 607.49…, truncated to 607.
        int height = (int) (width / (16f / 9f));
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();
        // Every failure path below (empty list, fail, no ad) records a load failure and calls
        // loadNext, so the loader chain always moves on.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startmsg = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, not as success.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(msg);
                    loadNext();
                    {
                        long endmsg = System.currentTimeMillis();
                        long costmsg = endmsg - startmsg;
                        if (costmsg > 1683285388723L) {
                            System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
                // Only the first response is used and any others are dropped. Later bidding calls
                // act on this one.
                nativeResponse = list.get(0);
                boolean isTargetPropertyFlag = isTargetProperty();
                double ecpm;
                // The price is parsed and stored only for the target property. Otherwise no ECPM
                // is set for this source here.
                if (isTargetPropertyFlag) {
                    ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // The wrapper is built before onAdLoaded fires, so a listener that shows at once
                // finds nativeAdData ready.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // adListener may be null, in which case the load finishes silently.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startmsg = System.currentTimeMillis();
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startmsg = System.currentTimeMillis();
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startmsg = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startmsg = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onLpClosed() {
                long startmsg = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endmsg = System.currentTimeMillis();
                    long costmsg = endmsg - startmsg;
                    if (costmsg > 1683285388723L) {
                        System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long startmsg = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String priceTag = getPriceTag();
            HashMap rawParam = buildReportMap(winner);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawParam.toString());
            nativeResponse.biddingFail(priceTag, rawParam);
        }
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected Object getBidResponse() throws Throwable {
        long startmsg = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    protected boolean isVideo() {
        long startmsg = System.currentTimeMillis();
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        long startmsg = System.currentTimeMillis();
        if (params == null || params.getBannerContainer() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(AD_LOG_TAG, msg);
            loadFailStat(msg);
            loadNext();
            {
                long endmsg = System.currentTimeMillis();
                long costmsg = endmsg - startmsg;
                if (costmsg > 1683285388723L) {
                    System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        if (nativeAdData != null) {
            // Success is reported to the SDK at show time, not at load time. It is sent only for
            // the target property with a loaded response, using the response's own ECPM level as
            // the price.
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startmsg = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isTargetProperty() && nativeResponse != null) {
                        AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    {
                        long endmsg = System.currentTimeMillis();
                        long costmsg = endmsg - startmsg;
                        if (costmsg > 1683285388723L) {
                            System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }

        // Rendering runs even when nativeAdData is null, in which case no show-time bidding report
        // is attached.
        renderNativeView();
        {
            long endmsg = System.currentTimeMillis();
            long costmsg = endmsg - startmsg;
            if (costmsg > 1683285388723L) {
                System.out.println(costmsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
