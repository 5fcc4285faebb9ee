/*
 * Loads and shows one full-screen video ad through the Ks ad SDK, reporting each stage to the
 * adListener inherited from KsRewardAdLoader. loadAd waits until the SDK is ready, then requests
 * an ad. The result either stores the first ad object, or moves on to the next source and records
 * a failure statistic. doShow can only succeed after a load has stored that object, and it
 * connects the SDK's playback callbacks to the listener before playback starts.
 * getAdvertisersInformation reads advertiser data from the same stored object, so it also needs a
 * completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Takes the scene builder, the SDK-readiness gate, the fallback to the next source and the
 * statistics from KsRewardAdLoader, and adds only the full-screen video flow.
 */
public class FullScreenVideoWrapper extends KsRewardAdLoader {

    /**
     * Set only by a successful load callback. It stays null until then, and doShow reports a null
     * ad as a show failure.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource,positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * The result arrives later, on one of the listener callbacks below, and is never a return
     * value.
     */
    private void getBidToken(){
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                // On an SDK error the next source is tried first, then the code and message are
                // recorded as the failure reason.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A null list, an empty list or a null first element each count as a failed load
                // and are handled the same way as onError.
                if (list == null|| list.size()==0 || list.get(0)==null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    // Only the first ad is kept, and any further ads in the list are dropped.
                    fullScreenVideoAd = list.get(0);
                    if(adListener != null) {
                        adListener.onAdLoaded();
                    }
                    //Success
                }
            }
        });
    }
    @Override
    protected void loadAd() {
        // Deferred so that the request is sent only once the SDK reports that it is ready.
        runIfSdkReady(() -> getBidToken());
    }




    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        // An ad the SDK no longer reports as enabled is treated as a show failure and is not
        // played.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            if (act == null) {
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                return;
            }

            // Forces portrait playback.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The listener is attached just before each show, so callbacks reach the adListener
            // that is current at show time.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if(adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if(adListener != null) {
                        // This runs on every dismiss, so the reward is sent even when
                        // onSkippedVideo fired earlier.
                        adListener.onRewardFinish(); //关闭时默认激励发放
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if(adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if(adListener != null) {
                        // The ad counts as shown when playback starts, not when it loads.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo(){
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });

            // Starts playback in the given activity. From here on, the interaction callbacks above
            // drive the listener.
            fullScreenVideoAd.showFullScreenVideoAd(act, videoPlayConfig);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The SDK keeps the AdInfo in a private field of the ad object, read it reflectively
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Needed because the field is private. Reflection exceptions such as NoSuchFieldException
        // reach the caller through the declared throws Throwable.
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenVideoAd);
    }
}
