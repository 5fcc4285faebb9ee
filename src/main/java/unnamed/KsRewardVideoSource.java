/*
 * Wraps an SDK full-screen video ad as a reward-video ad source for the surrounding ad framework.
 * loadAd waits for the parent's SDK-ready check and then requests an ad; the load callback keeps
 * the first returned ad in ksVideoAd, records its eCPM as the price and tells adListener, or moves
 * on with loadNext and a failure stat. doShow can only show after a successful load: it forwards
 * the ad's playback events to adListener and starts a portrait player. getAdvertisersInformation
 * reads the same stored ad, so it also needs a completed load.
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
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoSource extends KsRewardAdLoader {
    /**
     * Holds the first ad from the latest successful load; it stays null until then, and doShow and
     * getAdvertisersInformation both read it.
     */
    private KsFullScreenVideoAd ksVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the parent unchanged and adds no state of its own.
     */
    public KsRewardVideoSource(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(ctx,adSource,positionConfigItem,adListener, params,sceneAdId);
    }


    /**
     * Sends one full-screen video request built from the parent's createSceneBuilder. The result
     * arrives later in the listener callbacks below, so this method returns before any ad is
     * stored.
     */
    private void getBidToken() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener(){

            @Override
            public void onError(int adCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                KsRewardVideoSource.this.loadNext();
                KsRewardVideoSource.this.loadFailStat(adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first entry is used. A null list, an empty list or a null first entry
                // goes down the failure path instead.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    KsRewardVideoSource.this.ksVideoAd = adList.get(0);
                    // The eCPM is divided by 100 before it is stored as the price, so 1500 becomes
                    // 15.0. A zero or negative eCPM leaves the price as it was.
                    if (KsRewardVideoSource.this.ksVideoAd.getECPM() > 0) {
                        KsRewardVideoSource.this.setCurADSourceEcpmPrice(((double)KsRewardVideoSource.this.ksVideoAd.getECPM() / 100.0));
                    }
                    // The listener may be absent, so a load can finish without anyone being told.
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onAdLoaded();
                    }
                } else {
                    // Handles an empty result like onError: the next source is tried and a failure
                    // with a fixed message is recorded.
                    KsRewardVideoSource.this.loadNext();
                    KsRewardVideoSource.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        KsRewardVideoSource source = this;

        runIfSdkReady(()->{
            source.getBidToken();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A show needs a stored ad that the SDK still reports as enabled, plus a non-null
        // activity. If any of these is missing, the listener, when present, gets onAdShowFailed
        // and nothing is shown.
        if (this.ksVideoAd != null && this.ksVideoAd.isAdEnable() && activity != null) {
            // The listener is attached just before each show so that the SDK's playback events
            // reach adListener.
            this.ksVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener(){
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onRewardFinish();
                        KsRewardVideoSource.this.adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.info(KsRewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoSource.this.adListener != null) {
                        KsRewardVideoSource.this.adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285388702L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The player is always portrait, because showLandscape is false.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK default; 1 mutes the video
            if (KsRewardVideoSource.this.mutedConfig != 0) {
                // Any nonzero value other than 1 turns sound on. For example, 2 gives
                // setVideoSoundEnable(true), since 2 != 1.
                playConfig.setVideoSoundEnable(KsRewardVideoSource.this.mutedConfig != 1);
            }
            // The interaction listener must already be set here, because events can begin as soon
            // as the show starts.
            this.ksVideoAd.showFullScreenVideoAd(activity, playConfig);
        } else if (this.adListener != null) {
            this.adListener.onAdShowFailed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal ad info through reflection
        Field declaredField = this.ksVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Makes the field readable even when it is not public, so that the next get call does not
        // throw IllegalAccessException.
        declaredField.setAccessible(true);
        // Throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo adInfo = (AdInfo)declaredField.get(this.ksVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
