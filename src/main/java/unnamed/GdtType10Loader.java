package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.controller.ViewDetachHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * 广点通banner
 */
public class GdtType10Loader extends GdtRewardVideoLoader {
    /**
     * Created on every loadAd that has an Activity and reused by show, bidding, loss and destroy.
     * It stays null if no such load has run.
     */
    private UnifiedBannerView bannerView;
    // Set once the first load failure has been reported, so later failures are not reported again
    private boolean loadFailed;

    public GdtType10Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAd() {
        // A banner needs an Activity. Without one the load fails at once, moves to the next source
        // and, in debug builds, also shows a toast.
        if (activity == null){
            String error = com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]);
            AppLog.info(AD_LOG_TAG, error
            );
            loadNext();
            loadFailStat(error);

            if (AdCoreContext.getInstance().isDebug()) {
                Toast.makeText(context, com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }

            return ;
        }

        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + error.getErrorCode()
                );
                // The flag limits failure reporting and loadNext to the first onNoAD, so repeated
                // callbacks cannot advance the chain twice.
                if (!loadFailed) {
                    reportStatistics("", 0, 3);
                    loadNext();
                    loadFailStat(error.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + error.getErrorMsg());
                    loadFailed = true;

                }
            }

            @Override
            public void onADReceive() {
                // bannerView is assigned before loadAD is called, so it is non-null when this
                // callback runs.
                applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyRequestId(bannerView.getExtraInfo());
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };
        // An empty or null bid token gives a plain request. Otherwise the token-bearing
        // constructor is used, with null for the extra argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }
        // An interval of 0 keeps the banner from rotating on its own, so one load yields one ad
        // for bidding and reporting.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    protected void handleBiddingWin() {
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // addView throws IllegalStateException for a view that already has a parent. The
            // parent check also means the destroy binding is registered only once per attach.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);
                ViewDetachHelper.bindDestroy(params.getBannerContainer(), bannerView, GdtType10Loader.this::destroy);
            }
        }
    }

    @Override
    protected void onEcpmLoaded(String winPlatform, int winPrice) {
        if (bannerView != null) {
            AppLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + winPlatform + com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]) + winPrice);
            // The loss notice passes the winning price, reason code 1 and the winning platform
            // tag, in that order.
            bannerView.sendLossNotification(winPrice, 1, winPlatform);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs before the SDK banner is released; the null check covers a loader
        // that never loaded.
        super.destroy();
        AppLog.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return extractAdInfo();
    }

    protected JSONObject extractAdInfo() throws Throwable {
        // This walks a fixed chain of non-public fields, some declared on superclasses, to reach a
        // JSONObject. It throws if bannerView is null, if an intermediate value is null, or if the
        // SDK's field names or class hierarchy change.
        Object container = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass().getSuperclass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));

        container = ReflectUtil.getFieldValue(container, container.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));

        container = ReflectUtil.getFieldValue(container, container.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        container = ReflectUtil.getFieldValue(container, container.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
        return (JSONObject) ReflectUtil.getFieldValue(container, container.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[0], new byte[0]));
    }
}
