package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
 * 百度模板信息流
 */
public class ExpressAdWorker extends PriceAwareAdLoader {
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first ad of the latest load; it stays null until a load returns at least one ad.
     */
    private ExpressResponse expressResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM;
        supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }


    public ExpressAdWorker(Context context,
                                AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener,
                                AdWorkerParams params,
                                String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
        // positionId is read after super(...), so the base constructor has to set it first.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Only the first ad returned is used. The host hears onAdLoaded only after that ad renders,
     * not when the load returns. An empty result, a load failure, no ad and a render failure are
     * each recorded with loadFailStat and then handed to the next source with loadNext.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long loadStartTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty result is treated like a failed load, so the chain moves on instead of
                // waiting.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1683285388722L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return;
                }

                // Any further ads in the list are ignored.
                expressResponse = list.get(0);
                // The price is read from the ad's ECPM level only when isTargetProperty();
                // parsePrice turns that level string into a double.
                if(isTargetProperty() ){
                    double cpmPrice = parsePrice(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(cpmPrice);
                }


                // The listener is set before render() is called, so the render outcome reaches it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388722L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        // Each exposure reports a bidding win at the ad's own ECPM level, whatever
                        // isTargetProperty() returns.
                        if (expressResponse != null) {
                            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388722L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        loadFailStat(errorMsg);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388722L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388722L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388722L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                });

                // The outcome arrives through onAdRenderSuccess or onAdRenderFail above.
                expressResponse.render();
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}


            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388722L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Reads a field of the SDK response by reflection; a failed read goes to the caller through
     * the declared Throwable.
     */
    @Override
    protected Object getBidResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object response = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * Reported as a feed source, the same as FeedAd.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return AdSourceType.FEED;
    }

    /**
     * After the base handling, this reports the loss to the SDK with getPriceTag() and a report
     * map built from the winning loader. It is skipped when no ad was loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerADResultLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winnerADResultLoader);
        if (this.expressResponse != null) {
            //向百度上报竞价失败
            String price = getPriceTag();
            HashMap<String, Object> reportParams = buildReportMap(winnerADResultLoader);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            expressResponse.biddingFail(price, reportParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Shows only when a loaded ad is still available, the host passed a banner container and the
     * SDK returns a view. Any other case reports a show failure with -100.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressView = expressResponse.getExpressAdView();
            if (params.getBannerContainer() != null && expressView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style 41 gets three quarters of the screen width. For a 1081 px screen that is
                // 1081 * 3 / 4 = 810 px, because the multiply comes first and integer division
                // drops the rest. Every other style fills the container's width.
                if (this.expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    int with = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressView, layoutParams);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Compared with the ad's style type in doShow to pick the view width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
}
