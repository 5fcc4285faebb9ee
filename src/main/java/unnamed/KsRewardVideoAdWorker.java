/*
 * Loads a reward video ad from the ad SDK and relays its playback events to the ad listener.
 * loadAd waits for runIfSdkReady and then calls getBidToken, which, going by its body, performs
 * the actual load and keeps the first ad in rewardVideoAd. doShow plays that ad in the given
 * activity with a listener that maps each SDK callback onto IAdListener calls. notifyShowFailed
 * reports any show failure in the IAdListener2 form when the listener supports it.
 * getAdvertisersInformation reads from the same stored ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdWorker extends KsRewardAdLoader{

    /**
     * Set only by a successful load and read by doShow and getAdvertisersInformation; it stays
     * null until a load succeeds.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sspConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, sspConfigItem, listener, adWorkerParams, sceneAdId);
    }

    private void getBidToken() {
        long startTime = System.currentTimeMillis();
        // The load uses the scene built by createSceneBuilder, and its outcome arrives only
        // through the callbacks below, not as a return value.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+i+ StringDecoder.decode(new byte[]{},new byte[]{})+s);
                // Here the chain advances before the failure is recorded, and the code and message
                // are joined into one text for the statistic.
                loadNext();
                loadFailStat(i+ StringDecoder.decode(new byte[]{},new byte[]{})+s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // This callback does nothing with its list; the ad is taken only in
                // onRewardVideoAdLoad.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // Only a non-null first element counts, so a list whose first entry is null is a
                // failure even if later entries exist.
                if (null != list && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    if (adListener != null) {
                        // The listener hears of the load only after rewardVideoAd is set, so a
                        // show started from onAdLoaded finds the ad in place.
                        adListener.onAdLoaded();
                    }
                }else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(()->{
            // The load starts only through runIfSdkReady, which decides when this callback runs.
            getBidToken();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs an ad that the SDK still reports as enabled. Without one, or without an
        // activity, the listener gets a show failure with code -1 and nothing plays.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener(){

                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if(null != adListener)
                            adListener.onAdClicked();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Closing the page reports onRewardFinish and then onAdClosed, in that
                        // order, with no check of whether the reward was verified.
                        if(null != adListener) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+ StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                        // A playback error is recorded as a show-failure statistic and is also
                        // passed to the listener with the SDK's code.
                        showFailStat(code+ StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                        notifyShowFailed(code, StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Reaching the end of the video reports onVideoFinish only. The reward is
                        // reported separately, through onRewardVerify.
                        if(null != adListener)
                            adListener.onVideoFinish();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if(null != adListener)
                            adListener.onSkippedVideo();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        // The listener's showed event is tied to the start of playback, not to the
                        // page opening.
                        if(null != adListener)
                            adListener.onAdShowed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        // This is the only callback here that leads to onStimulateSuccess.
                        if(null != adListener)
                            adListener.onStimulateSuccess();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(int i) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+i);
                        // Only status 1 grants the extra reward, and only to an IAdListener2.
                        // Plain listeners never hear of it, and other statuses are only logged as
                        // warnings.
                        if (i == 1) {
                            if (adListener != null && adListener instanceof IAdListener2) {
                                IAdListener2 adListener2 = (IAdListener2)adListener;
                                adListener2.onAdExtraReward(new ExtraRewardInfo());
                            }
                        } else {
                            AppLog.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+i+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                });
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
                // Playback is portrait. mutedConfig 0 leaves the SDK's sound setting untouched, 1
                // turns sound off and any other value turns it on; for example, 2 gives
                // setVideoSoundEnable(true).
                KsVideoPlayConfig config = builder.showLandscape(false).build();
                if (mutedConfig != 0) {
                    config.setVideoSoundEnable( !(mutedConfig == 1));
                }
                // The interaction listener was attached above, before playback starts, so every
                // callback of this play goes to it.
                rewardVideoAd.showRewardVideoAd(activity, config);
            } else {
                notifyShowFailed(-1, "no activity to show the ad in");
            }
        } else {
            notifyShowFailed(-1, "no enabled ad to show");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With an IAdListener2, the code and message travel in an ErrorInfo. A plain IAdListener gets
     * only the bare failure call, and with no listener nothing happens.
     */
    protected void notifyShowFailed(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (null != adListener){
            if (adListener instanceof IAdListener2){
                ErrorInfo errorInfo = new ErrorInfo(code, msg);
                ((IAdListener2)adListener).onAdShowFailed(errorInfo);
            }else {
                adListener.onAdShowFailed();
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // the ad info is held in a private field of the SDK's ad object
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        // The field's value is cast to the SDK's AdInfo. A null rewardVideoAd, a missing field or
        // a value of another type throws out of this method as Throwable.
        AdInfo adInfo = (AdInfo)field.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }
}
