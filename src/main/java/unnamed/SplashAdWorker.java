/*
 * Wraps the SDK's splash ad so the loader framework can load, show, bid on and dispose of it.
 * loadAfterInit builds the request and registers a listener whose callbacks drive every later
 * step. A load or cache failure records a failure stat and hands over to the next source through
 * loadNext. Cache success stores the eCPM when bidding and reports onAdLoaded, while display,
 * click and dismissal are forwarded to adListener. The splashAd field is shared by every method,
 * so doShow only works after loadAfterInit has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.HashMap;

/**
 * 百度联盟 开屏广告对象包装类
 */

public class SplashAdWorker extends PriceAwareAdLoader {

    /**
     * Created in loadAfterInit and read by the callbacks, bidding methods, doShow and destroy; it
     * stays null until loading starts.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument to the superclass unchanged; this class keeps no extra state from the
     * constructor.
     */
    public SplashAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        long time = System.currentTimeMillis();
        // Sizes the request to the device screen in density-independent units taken from the
        // current configuration, then attaches three extra key/value pairs before building.
        RequestParameters.Builder builder = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is the only way results come back: load() returns before the ad is ready,
        // so success and failure are reported only through these callbacks.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long time = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A failed load is counted with the SDK's reason and the chain moves on with loadNext,
            // so adListener is not told about this failure here.
            @Override
            public void onAdFailed(String reason) {
                long time = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Fires once the ad's resources are cached, which is treated as the point the ad is
            // ready to show.
            @Override
            public void onAdCacheSuccess() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored before adListener.onAdLoaded so that whatever reacts to the
                // load can already read this source's eCPM; parsePrice converts the SDK's eCPM
                // level string into a number.
                if (isBiddingMode()) {
                    double cpm = parsePrice(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(cpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Handled like a load failure but with a fixed reason string, since this callback
            // carries no reason of its own.
            @Override
            public void onAdCacheFailed() {
                long time = System.currentTimeMillis();
                loadFailStat("onAdCacheFailed");
                loadNext();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Called when the splash is on screen; the listener hears onAdShowed before the bid
            // result is reported.
            @Override
            public void onAdPresent() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The winning price is reported only at display time, using the ad's own eCPM
                // level as the winning price.
                if (splashAd != null) {
                    AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    // 展示时报竞胜价格
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Dismissal, whether skipped or timed out, maps to onAdClosed on the framework
            // listener.
            @Override
            public void onAdDismissed() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1683285388715L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Starts the asynchronous request; results arrive later on the listener above.
        splashAd.load();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reaches the bid response in two reflection steps: first an inner ad object held in a field
     * of splashAd, then a field of that object. Any missing field or an inner object that is not
     * of the cast type makes this throw, which the declared Throwable passes to the caller.
     */
    @Override
    protected Object getBidResponse() throws Throwable {
        long time = System.currentTimeMillis();
        Object innerAd = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object bidResponse = ReflectUtils.reflect((com.baidu.mobads.sdk.internal.dn) innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bidResponse;
    }

    /**
     * The superclass handling runs first, then the loss is reported to the SDK. This step is
     * skipped when no ad was ever created.
     */
    @Override
    protected void biddingECPMLoss(AdLoader provider) {
        long time = System.currentTimeMillis();
        super.biddingECPMLoss(provider);
        if (splashAd != null) {
            String bidWadTag = getPriceTag();
            // The report map is built from the loader that won, so the SDK receives details of the
            // winning bid along with this ad's price tag.
            HashMap params = buildReportMap(provider);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidWadTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            splashAd.biddingFail(bidWadTag, params);
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the splash inside the container passed in through the worker params; the activity
     * argument itself is not used here.
     */
    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        ViewGroup bannerContainer = params.getBannerContainer();
        // With no container there is nowhere to attach the view, so the method logs the error,
        // shows a debug toast and returns without showing or notifying the listener.
        if (bannerContainer == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(AD_LOG_TAG, msg);
            debugToast(msg);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1683285388715L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Assumes splashAd is non-null, so this must follow a load that reached onAdCacheSuccess.
        splashAd.show(bannerContainer);
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Superclass cleanup runs first. The null check allows destroy to be called before any load
     * started.
     */
    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the superclass, so this source reports the same eCPM capability as its base
     * class.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1683285388715L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return supportCalculateECPM;
    }
}
