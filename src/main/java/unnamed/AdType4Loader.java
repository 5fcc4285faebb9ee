package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 激励视频
 */
public class AdType4Loader extends CsjBiddingLoader {

    /**
     * Both fields are set together, only in onRewardVideoAdLoad. They stay null until an ad has
     * loaded.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Returns the ad's internal data from getExtraInfoJson. It throws if no ad has loaded yet.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long curTime = System.currentTimeMillis();
        JSONObject obj = null;

        obj = getExtraInfoJson();

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public AdType4Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position,
            IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, position, listener, params, sceneAdId);
    }
    
    @Override
    protected String getBidToken() {
        long curTime = System.currentTimeMillis();
        String returnValue = null;

        // The token uses the same slot as the load, with arguments true and 7.
        returnValue = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    protected void loadAd() {
        long curTime = System.currentTimeMillis();

        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long curTime = System.currentTimeMillis();

                AppLog
                        .error(AD_LOG_TAG, AdType4Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // On error the loader hands over to the next source, then records the code and
                // message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                long lastTimeCost = System.currentTimeMillis() - curTime;
                if (lastTimeCost > 1683285388659L) {
                    System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long curTime = System.currentTimeMillis();


                long lastTimeCost = System.currentTimeMillis() - curTime;
                if (lastTimeCost > 1683285388659L) {
                    System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long curTime = System.currentTimeMillis();


                long lastTimeCost = System.currentTimeMillis() - curTime;
                if (lastTimeCost > 1683285388659L) {
                    System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long curTime = System.currentTimeMillis();

                AppLog.info(AD_LOG_TAG, AdType4Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The ad is stored before use, because the statistics IDs and the download
                // listener are both taken from this field.
                rewardVideoAd = ttRewardVideoAd;
                //setStats
                setStatisticsIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(AdType4Loader.this));
                // The listener is kept in a field so doShow can attach it again before each show.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        long curTime = System.currentTimeMillis();


                        
                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Tips shown here are cleared only in onVideoComplete and onVideoError. A
                        // close without either leaves them in place.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // pass the configured video tips, or an empty one without params
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, AdType4Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On close, onRewardFinish always comes right before onAdClosed,
                            // whether or not the reward was verified.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, AdType4Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoTipsController.getInstance(application).clearTips();

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, AdType4Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        VideoTipsController.getInstance(application).clearTips();
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // -500 reaches only IAdListener2 listeners, inside ErrorInfo. Plain
                        // listeners get the no-argument onAdShowFailed.
                        notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        long curTime = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Success is reported only when the verify flag b is true. The other
                        // arguments are ignored.
                        if (adListener != null && b) {
                            adListener.onStimulateSuccess();
                        }

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long curTime = System.currentTimeMillis();

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        long lastTimeCost = System.currentTimeMillis() - curTime;
                        if (lastTimeCost > 1683285388659L) {
                            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded, so a show that starts from that
                // callback already has it.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long lastTimeCost = System.currentTimeMillis() - curTime;
                if (lastTimeCost > 1683285388659L) {
                    System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a null listener nothing happens. IAdListener2 gets the code and message, and any other
     * IAdListener gets only the bare failure call.
     */
    private void notifyShowFailed(int code, String message) {
        long curTime = System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {

        long curTime = System.currentTimeMillis();
        boolean returnValue = false;

        returnValue = true;

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }



    @Override
    protected void doShow(Activity activity) {
        long curTime = System.currentTimeMillis();

        // With no loaded ad or a null activity the show is skipped, and no failure is reported.
        if (rewardVideoAd != null && activity != null) {
            // The listener is attached again on every show so callbacks keep reaching this loader.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getExtraInfoJson() throws Throwable{
        long curTime = System.currentTimeMillis();
        JSONObject returnValue = null;

        // This reads a field declared on the ad's own class, not its superclass, then calls a
        // no-argument method on that field's value. It throws before a load, on a missing member,
        // or with ClassCastException if the result is not a JSONObject.
        Field f1 = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f1.setAccessible(true);
        Object o1 = f1.get(rewardVideoAd);
        Method method = o1.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        returnValue = (JSONObject) method.invoke(o1);

        long lastTimeCost = System.currentTimeMillis() - curTime;
        if (lastTimeCost > 1683285388660L) {
            System.out.println(lastTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }



}
