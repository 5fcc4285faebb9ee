/*
 * Adapts the Ks ad SDK's interstitial ad to the adcore ad-worker flow inherited from
 * KsRewardAdLoader. loadAd hands getBidToken to runIfSdkReady. getBidToken requests interstitial
 * ads, and on success it stores the first ad and an interaction listener in fields, then reports
 * onAdLoaded. doShow later shows that stored ad in an Activity, and getAdvertisersInformation
 * reads the stored ad's template by reflection, so both depend on a load having succeeded first.
 * SDK callbacks are logged, and clicks, shows, page dismissal and skips are also forwarded to
 * adListener when it is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reports itself as an INTERACTION source that supports eCPM calculation. Loading and showing go
 * through the overridden hooks below.
 */
public class KsInterstitialAdapter extends KsRewardAdLoader {

    /**
     * Null until the first successful load, then replaced by the first ad of each later successful
     * load. It is read by doShow and getAdvertisersInformation.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Built in the load callback together with ksInterstitialAd and kept so that doShow can attach
     * the same listener again just before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Requests interstitial ads from the SDK load manager, using the scene built by
     * createSceneBuilder. The outcome is delivered to the listener below rather than returned, so
     * nothing here knows whether an ad arrived.
     */
    private void getBidToken() {
        long startTime = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                long startTime = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {})+ errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}) + adNumber);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ad) {
                long startTime = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}) + ad);
                // A null or empty list is treated like an error, running the same loadNext then
                // loadFailStat sequence. No field is changed, so ksInterstitialAd keeps any ad
                // from an earlier load.
                if (ad == null || ad.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    return;
                }
                // Only the first ad is used. For a list of three, the ads at index 1 and 2 are
                // dropped.
                ksInterstitialAd = ad.get(0);
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    // Each callback logs, and it forwards to adListener only when adListener is
                    // non-null, because the listener may be absent.
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    // Only logs. adListener.onAdClosed is sent from onPageDismiss, not from here.
                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    // Video playback errors, end and start are only logged and never reach
                    // adListener.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {})+ code+StringDecoder.decode(new byte[] {}, new byte[] {})+extra);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }

                    // A skip is reported to adListener as onSkippedVideo.
                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                    }
                };
                // The listener is attached before onAdLoaded fires, so the stored ad already
                // carries it when adListener learns of the load.
                ksInterstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Passes getBidToken to runIfSdkReady rather than calling it directly, so the request goes
     * through whatever readiness check that method applies.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(this::getBidToken);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Always reports INTERACTION, whatever the loaded ad is.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type=AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return type;
    }


    /**
     * Returns true unconditionally, whether or not an ad has loaded.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean isSupportCalculateECPM= true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return isSupportCalculateECPM;
    }



    /**
     * Requires a prior successful load, because ksInterstitialAd is dereferenced without a null
     * check. If the field is absent, NoSuchFieldException propagates through the throws clause.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();

        AdInfo info = null;
        // The SDK keeps its ad template in a private field, read it through reflection
        Field f = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        f.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) f.get(ksInterstitialAd);
        // Returns null when the template is null or its list is empty. Otherwise it returns the
        // first AdInfo; with two entries, only index 0 is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            info = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return info;
    }

    /**
     * Does nothing when no ad has loaded yet or activity is null.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if( ksInterstitialAd != null && activity != null) {
            // Starts from a default play config, and sound is changed only when mutedConfig is
            // nonzero.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            // Reattaches the listener built at load time, so events from this showing reach the
            // forwarding callbacks above.
            ksInterstitialAd.setAdInteractionListener(interactionListener);
            // A mutedConfig of 0 keeps the SDK default and 1 turns video sound off. Any other
            // nonzero value, such as 2, turns sound on, because the flag is set to !(mutedConfig
            // == 1).
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(!(mutedConfig == 1));
            }
            ksInterstitialAd.showInterstitialAd(activity, config);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388707L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }


}
