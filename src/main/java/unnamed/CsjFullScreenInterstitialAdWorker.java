/*
 * Loads and shows a full-screen video ad from the ad SDK as an interaction-type source within a
 * bidding loader. loadAd asks the SDK for an ad using the slot from buildAdSlot. On error it logs,
 * calls loadNext and records the failure. On success it keeps the ad, passes its media extra info
 * to setStatisticsIds, attaches download and interaction listeners and reports onAdLoaded. doShow
 * and getExtraInfo both depend on that stored ad, so they are only useful after a successful load
 * and before destroy; the interaction callbacks forward show, click, close, completion and skip
 * events to adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjFullScreenInterstitialAdWorker extends CsjBiddingLoader {
    /**
     * Set only in the load-success callback and nulled by destroy; while null, doShow does nothing
     * and getExtraInfo throws.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so doShow can attach the same callbacks again right
     * before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenInterstitialAdWorker(Context ctx,
                                    AdSource adSource,
                                    PositionConfigBean.PositionConfigItem position,
                                    IAdListener adListener,
                                    AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, position, adListener, params, sceneAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraInfo = getExtraInfo();
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // Requests a bidding token for the same slot that loadAd uses and returns it unchanged to
        // the bidding base class.
        String bidToken =  TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The load result arrives later through one of the listener callbacks below, so this
        // method returns before fullScreenVideoAd is set.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                // The message is assembled from this worker's toString, the scene id, the position
                // id and the SDK's error code and text.
                AppLog.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs first and the failure statistic is recorded afterwards, with the
                // code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long ti_il = System.currentTimeMillis() - start;
                if (ti_il > 1683285388664L) {
                    System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                // Stored before the listeners are attached and before onAdLoaded fires, so a show
                // or extra-info request triggered by that callback finds the ad.
                fullScreenVideoAd = ad;

                // Hands the SDK's media extra info for this ad to setStatisticsIds.
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());

                // The download listener is bound to this worker so download events are reported
                // against it.
                ad.setDownloadListener(new AdDownloadListener(CsjFullScreenInterstitialAdWorker.this));
                // Each successful load replaces the previous listener object with a new one tied
                // to the current worker state.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no params the tip is an empty string; it is still passed to
                        // showTips.
                        String tip = params != null ? params.getVideoTips() : "";
                        com.telmeno.core.adcore.ad.controller.VideoTipsController.getInstance(application).showTips(tip);
                        long ti_il = System.currentTimeMillis() - start;
                        if (ti_il > 1683285388663L) {
                            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long ti_il = System.currentTimeMillis() - start;
                        if (ti_il > 1683285388663L) {
                            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Close reports onRewardFinish and then onAdClosed, in that order,
                            // whether or not the video played to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long ti_il = System.currentTimeMillis() - start;
                        if (ti_il > 1683285388663L) {
                            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Tips are cleared only when the video completes; the skip and close
                        // callbacks leave them in place.
                        com.telmeno.core.adcore.ad.controller.VideoTipsController.getInstance(application).clearTips();
                        long ti_il = System.currentTimeMillis() - start;
                        if (ti_il > 1683285388663L) {
                            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long ti_il = System.currentTimeMillis() - start;
                        if (ti_il > 1683285388663L) {
                            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is reported last, after the interaction listener is attached, so
                // listeners see a fully prepared ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long ti_il = System.currentTimeMillis() - start;
                if (ti_il > 1683285388664L) {
                    System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // The no-argument cache callback only logs; the one-argument overload below does
                // no work beyond its timing check.
                AppLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long ti_il = System.currentTimeMillis() - start;
                if (ti_il > 1683285388664L) {
                    System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                long ti_il = System.currentTimeMillis() - start;
                if (ti_il > 1683285388664L) {
                    System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    protected void doShow(Activity act) {
        long start = System.currentTimeMillis();
        // Without a loaded ad or an activity the call is silently ignored and no callback reaches
        // adListener.
        if (fullScreenVideoAd != null && act != null) {
            // Listeners are attached again right before each show, so they are bound to this
            // worker at the moment of display.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjFullScreenInterstitialAdWorker.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and no custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(act, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, then the ad reference is dropped; interactionListener
        // is kept, but with no ad doShow has nothing to show.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always classifies this worker as an interaction source, whatever the loaded ad contains.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Reads an internal object of the loaded ad by reflection and returns its JSON form
    protected JSONObject getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's own runtime class, not its superclasses, so a
        // missing field throws NoSuchFieldException.
        Field adBeanField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be lifted before reading it.
        adBeanField.setAccessible(true);
        Object adBeanObj = adBeanField.get(fullScreenVideoAd);
        // The no-argument method is also looked up on the runtime class of the read object, again
        // without searching superclasses.
        Method getRawObjMethod = adBeanObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject; a null result is returned as null.
        JSONObject obj = (JSONObject) getRawObjMethod.invoke(adBeanObj);
        long ti_il = System.currentTimeMillis() - start;
        if (ti_il > 1683285388664L) {
            System.out.println(ti_il + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

}
