/*
 * Wraps the Baidu full-screen video ad in the PriceAwareAdLoader lifecycle. loadAfterInit builds
 * the SDK ad with a listener and request parameters and starts the load, and doShow later displays
 * it. The listener turns SDK events into IAdListener calls, reports failures before calling
 * loadNext, and records the ECPM price once the video has downloaded. Bidding results go back to
 * the SDK: a win is reported when the ad is shown, and a loss through biddingECPMLoss with a
 * report map built from the other loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoAdWorker extends PriceAwareAdLoader{
    /**
     * Set by loadAfterInit and replaced on each call; doShow, getBidResponse and the bidding
     * callbacks all act on whichever instance is current.
     */
    private FullScreenVideoAd videoAd;

    public FullScreenVideoAdWorker(Context ctx,AdSource adSource, PositionConfigBean.PositionConfigItem posItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, posItem, adListener, adWorkerParams, sceneAdId);
    }



    @Override
    protected void loadAfterInit() {

        videoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                // Every callback logs first, and each listener call is guarded because adListener
                // may be null.
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
                // The null check guards against the field not holding an ad when this callback
                // runs. The win is reported at show time with the ad's own ECPM level as the
                // price.
                if(videoAd != null) {
                    AppLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+videoAd.getECPMLevel());
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClose(float playScale) {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                // Load failure and video-download failure both end the same way: record the
                // failure, then call loadNext.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed and stored only when isTargetProperty holds. It is stored
                // before onAdLoaded is sent, so the price is in place when the listener is told.
                if(isTargetProperty()) {
                    double price =  parsePrice(videoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if(adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void playCompletion() {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // Only logs. The load is reported to adListener from onVideoDownloadSuccess, once the
            // video itself is ready.
            @Override
            public void onAdLoaded() {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onAdSkip(float playScale) {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClick() {
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }
        },false);

        // Request parameters must be set before load() starts the request.
        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.load();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        // Precondition: loadAfterInit must already have assigned videoAd, otherwise this call
        // fails on a null field.
        videoAd.show();
    }

    /**
     * Reads the bid response object out of the SDK ad's internal fields via reflection.
     */
    @Override
    protected Object getBidResponse() throws Throwable {

        // Two reflective hops: one field of the SDK ad, then one field of the object found there.
        // Any failure propagates to the caller as the declared Throwable.
        Object fullScreenVideoAdImpl = ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        return ReflectUtils.reflect(fullScreenVideoAdImpl).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        // The base class handles the loss first. The SDK is told about it only if an ad was
        // created.
        super.biddingECPMLoss(loser);
        if(videoAd != null) {

           String curECPM = getPriceTag();
           HashMap lossParamMap = buildReportMap(loser);

            AppLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+curECPM+StringDecoder.decode(new byte[]{}, new byte[]{})+lossParamMap.toString());
            // Sends this ad's own price tag together with the report map.
            videoAd.biddingFail(curECPM,lossParamMap);
        }
    }
}
