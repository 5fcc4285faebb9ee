/*
 * Wraps the ad SDK's full-screen video ad in the bidding loader's load-and-show lifecycle. The
 * load step builds an ad slot and asks the SDK for an ad. On failure it logs, moves on to the next
 * source and records the failure. On success it keeps the ad, attaches download and interaction
 * listeners that forward playback events to the shared ad listener, and reports the ad as loaded.
 * Showing the ad, and reading advertiser details from it by reflection, both depend on that stored
 * ad, so they must come after a successful load.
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

/**
 * Only the slot settings and the SDK callbacks are specific to full-screen video; the surrounding
 * bidding flow is inherited.
 */
public class CsjFullScreenVideoAdWorker extends CsjBiddingLoader {

    /**
     * Delegates to getMediaExtraInfo2, so it throws if no ad has been loaded or if the SDK's
     * internal layout does not match the reflected names.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable { long startTime2 = System.currentTimeMillis();
JSONObject jsonObject = getMediaExtraInfo2();long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return jsonObject; }
    
    /**
     * Stays null until onFullScreenVideoAdLoad runs; doShow and getMediaExtraInfo2 both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept in a field so that doShow can attach the same listener again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                              IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params,sceneAdId);
    }

    /**
     * Built from the same slot as loadAd, so the token describes the same code id, size,
     * orientation and bid data that the real request will use.
     */
    @Override
    protected String getBidToken(){ long startTime2 = System.currentTimeMillis();
String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return biddingToken; }

    @Override
    protected void loadAd(){ long startTime2 = System.currentTimeMillis();
AdSlot slot = buildAdSlot7();
        TTAdNative adNative = createAdNative2();
        // The SDK calls this listener later, not during loadAd, so the fields below are only set
        // once the SDK replies.
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) { long startTime2 = System.currentTimeMillis();
AdLogger.error(AD_LOG_TAG , toString()+ StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // The next source is started before the failure is recorded, and the record gets
                // the SDK's error code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},new byte[]{}) + message); long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,toString()+ StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId);
                // The ad is stored before setStatisticsIds reads its media extra info, so any
                // later reflection in getMediaExtraInfo2 sees the same object.
                fullScreenVideoAd = ad;
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjFullScreenVideoAdWorker.this));
                // Each callback forwards to adListener only when one was supplied, so a worker
                // with no listener still loads and plays without errors.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no worker params an empty tip string is passed rather than null.
                        VideoTipsController.getInstance(application).showTips(params != null?params.getVideoTips() : "");
 long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388662L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

                    @Override
                    public void onAdVideoBarClick() { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        } long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388662L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

                    @Override
                    public void onAdClose() { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Closing reports onRewardFinish and then onAdClosed. A listener therefore
                        // gets a finish event on every close, including after a skip, since
                        // onSkippedVideo does not stop it.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
 long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388662L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

                    @Override
                    public void onVideoComplete() { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Tips are cleared only when the video completes; closing or skipping
                        // leaves whatever showTips displayed.
                        VideoTipsController.getInstance(application).clearTips();
 long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388662L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

                    @Override
                    public void onSkippedVideo() { long startTime2 = System.currentTimeMillis();
AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
 long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388662L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is attached, so a caller
                // that shows the ad right away still gets show, click and close events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                } long endTime3 = System.currentTimeMillis() - startTime2; if(endTime3 > 1683285388663L) {
 System.out.println(endTime3 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

            @Override
            public void onFullScreenVideoCached() { long startTime2 = System.currentTimeMillis();
// The cache callbacks have no effect on state: this one only logs and the overload that takes the
// ad does nothing.
AdLogger.info(AD_LOG_TAG, toString()+ StringDecoder.decode(new byte[]{},new byte[]{}) );long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) { long startTime2 = System.currentTimeMillis(); long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }
        });
 long endTime3 = System.currentTimeMillis() - startTime2; if(endTime3 > 1683285388663L) {
 System.out.println(endTime3 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

    /**
     * Builds the request for both bidding and loading, with a fixed 500 by 500 accepted size,
     * deep-link support and vertical orientation.
     */
    private AdSlot buildAdSlot7() { long startTime2 = System.currentTimeMillis();
AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A bid response is attached only when bidAdm holds text; when it is null or empty the
        // slot is a plain request.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        // Runs after the fixed settings, so the loader's bidding parameters are added on top of
        // them.
        applyBiddingParams(builder);
        AdSlot build = builder.build();long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return  build; }

    @Override
    protected boolean isVideo() {long startTime2 = System.currentTimeMillis();
long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return true; }

    @Override
    protected void doShow(Activity activity){ long startTime2 = System.currentTimeMillis();
// Without a loaded ad or an activity the call returns quietly and shows nothing.
if(fullScreenVideoAd != null && activity != null){
            // A new download listener and the stored interaction listener are attached again
            // before each show, so events reach this worker whatever was attached since the load.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjFullScreenVideoAdWorker.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // Shows the ad under the game-gift-bonus scene with no custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        } long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} }

    @Override
    protected AdSourceType getAdSourceType(){long startTime2 = System.currentTimeMillis();
AdSourceType fullVideo = AdSourceType.FULL_VIDEO;long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return fullVideo; }

// Reads the SDK's internal ad data object by reflection and returns its JSON form
protected JSONObject getMediaExtraInfo2() throws Throwable { long startTime2 = System.currentTimeMillis();
// The field and method names are decoded when this runs. If the SDK's ad class has no such field,
// or the field's value has no such method, the reflection exception passes to the caller.
Field field = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
// Needed so that a field that is not public can be read from outside its class.
field.setAccessible(true);
Object value = field.get(this.fullScreenVideoAd);
Method method = value.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The cast fails with ClassCastException if the invoked method returns something other
        // than a JSONObject, and a null field value makes the earlier getClass call throw.
        JSONObject invoke = (JSONObject)method.invoke(value);long endTime2 = System.currentTimeMillis() - startTime2; if(endTime2 > 1683285388663L) {
 System.out.println(endTime2 + StringDecoder.decode(new byte[]{},new byte[]{}));
} return invoke; }
}
