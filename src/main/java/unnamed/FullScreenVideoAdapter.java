/*
 * Loads and shows a full-screen video ad through the TTAdSdk ad manager, as one bidding-capable
 * source built on CsjBiddingLoader. buildAdSlot8 builds the slot that is used both to request a
 * bidding token and to load the ad. loadAd stores the returned ad, wires its download and
 * interaction listeners, and forwards SDK events to adListener. doShow then plays the stored ad,
 * so a load must have succeeded first; fullScreenVideoAd and interactionListener carry state from
 * load to show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends CsjBiddingLoader {
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public FullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure in fetchMediaExtraInfo propagates to the caller, since this
        // method declares Throwable.
        return fetchMediaExtraInfo();
    }

    @Override
    protected String getBidToken() {
        // 8：全屏视频广告类型
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot8();
        // The callbacks below fire asynchronously, and exactly one of onError or
        // onFullScreenVideoAdLoad settles the load.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader moves on to the next source before the failure statistic is recorded,
                // and that statistic joins the code and message into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLog.info(AD_LOG_TAG,  toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The ad is kept in a field so that doShow and fetchMediaExtraInfo can use it
                // after this callback returns.
                fullScreenVideoAd = ad;
                // Statistics IDs are taken from the SDK's public media extra info right after the
                // ad loads.
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // The listener is stored in a field so that doShow can attach the same instance
                // again at show time.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLog.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Tips start when the ad shows, and onVideoComplete clears them, so a
                        // skipped or closed video leaves the clearing to other code.
                        VideoTipsController.getInstance(application).showTips(params!=null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLog.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, whether the
                            // video completed or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoTipsController.getInstance(application).clearTips();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Listeners are attached before onAdLoaded is signalled, so a show started from
                // that callback already has its handlers in place.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged here, so readiness is signalled at load time and not when
                // the video is cached.
                AppLog.info(AD_LOG_TAG,  toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    private AdSlot buildAdSlot8(){
        // This single slot serves both the token request and the load, with a 500 by 500 dp
        // template size, deep links enabled and vertical orientation.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL); //期望视频的播放方向
        // The bid markup is attached only once bidAdm is non-empty, so a slot built before a bid
        // is won carries no bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // The base loader adds its own bidding fields after the local settings are applied, so it
        // can override them.
        applyBiddingParams(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing happens when no ad is loaded yet or the activity is null, and no callback
        // reports the skip.
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are bound again on every show, so that callbacks during this playback
            // reach this adapter.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
    // 通过反射读取广告对象内部字段，并调用其方法取得 JSON 信息
    protected JSONObject fetchMediaExtraInfo() throws Throwable {
        // The field name and method name both come from StringDecoder. This needs a loaded ad,
        // because a null fullScreenVideoAd throws NullPointerException, and a missing member or a
        // non-JSONObject result also throws.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object provider = field.get(fullScreenVideoAd);
        Method method = provider.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)method.invoke(provider);
    }
}
