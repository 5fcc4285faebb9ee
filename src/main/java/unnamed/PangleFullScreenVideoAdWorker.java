/*
 * Wraps a full-screen video ad from the ad SDK as a bidding loader. getBidToken asks the SDK ad
 * manager for a bidding token built from the same slot that loadAd requests. The load runs
 * asynchronously: on success the callback stores the ad and a new interaction listener in fields,
 * and then reports onAdLoaded. Later, doShow reattaches that listener and shows the ad, and
 * getAdvertisersInformation reads JSON out of the same stored ad by reflection. A failed load logs
 * the error, hands over to loadNext and records the failure.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Both fields stay null until onFullScreenVideoAdLoad runs, so callers must wait for a successful
 * load before showing the ad or reading advertiser data.
 */
public class PangleFullScreenVideoAdWorker extends CsjBiddingLoader {
    /**
     * Assigned only in the load callback; doShow checks it for null, but getMediaExtraJson does
     * not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built together with the ad so that doShow can attach the same instance again just before
     * showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    /**
     * Delegates to getMediaExtraJson, so it needs a loaded ad and passes on any reflection failure
     * as a Throwable to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtraJson = getMediaExtraJson();
        // Elapsed-time check; the threshold is never reached in practice
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return mediaExtraJson;
    }

    public PangleFullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
    }


    /**
     * Passes the slot from buildAdSlot along with fixed arguments, so the token matches the slot
     * that loadAd requests.
     */
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bidToken;
    }


    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK calls these methods later, so loadAd returns before any outcome is known; result
        // handling happens only in the callbacks.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[0], new byte[0]) + sceneAdId + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + errorCode + StringDecoder.decode(new byte[0], new byte[0]) + message);
                // The next source is started first, and the failure is recorded afterwards with
                // the code and message joined into one string.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1683285388666L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1683285388666L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[0], new byte[0]) + sceneAdId + StringDecoder.decode(new byte[0], new byte[0]) + positionId);
                fullScreenVideoAd = tTFullScreenVideoAd;
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download events for this ad are reported through the worker itself.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(PangleFullScreenVideoAdWorker.this));
                // Each callback below forwards one SDK event to adListener and guards against a
                // null listener, so a worker built without a listener still works silently.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + sceneAdId + StringDecoder.decode(new byte[0], new byte[0]) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the video tips from params, or an empty string when params is
                        // null.
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");
                        long j = System.currentTimeMillis() - currentTimeMillis3;
                        if (j > 1683285388666L) {
                            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis3;
                        if (j > 1683285388666L) {
                            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis3;
                        if (j > 1683285388666L) {
                            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                        if (adListener != null) {
                            // Completion is the only event here that clears the tips; a close or a
                            // skip leaves them to other code.
                            adListener.onVideoFinish();
                        }
                        VideoTipsController.getInstance(application).clearTips();
                        long j = System.currentTimeMillis() - currentTimeMillis3;
                        if (j > 1683285388666L) {
                            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                        if (adListener != null) {
                            // A skip is forwarded as its own event; the reward signal comes only
                            // later, from onAdClose.
                            adListener.onSkippedVideo();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis3;
                        if (j > 1683285388666L) {
                            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1683285388666L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1683285388666L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Throws a NullPointerException if called before a successful load, because it calls getClass
     * on fullScreenVideoAd with no null check.
     */
    protected JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the SDK ad object and calls a method on it that returns JSON
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        // Without setAccessible, reading a private field would throw IllegalAccessException.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(fullScreenVideoAd);
        // getDeclaredMethod looks only in the field value's own class, not in its superclasses,
        // and finds a method that takes no arguments.
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]));
        Object invoke = declaredMethod.invoke(obj, new Object[0]);
        // A result that is not a JSONObject causes a ClassCastException here, while a null result
        // passes the cast and is returned as null.
        JSONObject jSONObject = (JSONObject) invoke;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1683285388667L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }
}
