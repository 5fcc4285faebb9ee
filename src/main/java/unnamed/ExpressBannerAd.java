/*
 * Loads and shows one ByteDance express ad for a banner slot, with the parent CsjBiddingLoader
 * driving the bidding and fallback flow. loadAd builds an AdSlot sized to the banner container,
 * requests express draw-feed ads and keeps the first one in expressAd. It then renders that ad,
 * and a successful render reports the ad as loaded. doShow later attaches the rendered view to the
 * container, and getAdvertisersInformation reads details from the SDK object through reflection.
 * Load failures, empty results and render failures all report through loadNext so the parent can
 * move on, and destroy releases the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends CsjBiddingLoader{
    /**
     * Set only when a load returns at least one ad and cleared in destroy; doShow and
     * getReflectedJson both read it, so it is null before a successful load and after destroy.
     */
    TTNativeExpressAd expressAd;
    /**
     * Returns the JSON object read from the loaded ad, so it needs a prior successful load; any
     * reflection failure propagates as a Throwable to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long jfgTimestamp = System.currentTimeMillis();
        JSONObject json = getReflectedJson();
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return json;
    }

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Builds the token from the same slot configuration used for loading, so the token's size and
     * bid settings match the later request.
     */
    @Override
    protected String getBidToken() {
        long jfgTimestamp = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(),true,9);
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Starts an asynchronous load whose outcome reaches the parent only through the listener
     * callbacks below, not through this method's return.
     */
    @Override
    protected void loadAd() {
        long jfgTimestamp = System.currentTimeMillis();
        // The slot is built at call time, so the banner container's current laid-out size is what
        // gets requested.
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long jfgTimestamp = System.currentTimeMillis();
                // Logs the SDK error code and message, records them as a failure statistic, then
                // calls loadNext to let the parent continue with another source.
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                return ;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long jfgTimestamp = System.currentTimeMillis();
                // A null or empty list counts as a failed load and goes straight to loadNext,
                // without recording a failure statistic.
                if (ads == null || ads.size() == 0){
                    loadNext();
                    long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                    if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                    return ;
                }
                // Only the first ad is used even if the SDK returns more; the slot asks for one.
                expressAd = ads.get(0);
                // Passes the SDK's extra media info to the parent so its statistics carry this
                // ad's ids.
                setStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true); //可在播放广告时跳转
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                // These callbacks forward SDK events to adListener, each guarded by a null check
                // because a listener is optional.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long jfgTimestamp = System.currentTimeMillis();
                        if (ExpressBannerAd.this.adListener != null) ExpressBannerAd.this.adListener.onAdClicked();
                        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                        if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                        return ;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long jfgTimestamp = System.currentTimeMillis();
                        if (ExpressBannerAd.this.adListener != null) ExpressBannerAd.this.adListener.onAdShowed();
                        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                        if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                        return ;
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long jfgTimestamp = System.currentTimeMillis();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Here loadNext runs before the failure is recorded, the reverse of the
                        // order used in onError.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                        if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                        return ;
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        long jfgTimestamp = System.currentTimeMillis();
                        // Loaded is reported only after rendering succeeds, not when the ad data
                        // arrives, so the view is ready before any show.
                        if (ExpressBannerAd.this.adListener != null) ExpressBannerAd.this.adListener.onAdLoaded();
                        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                        if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                        return ;
                    }
                });
                // Rendering must follow the listener setup, otherwise the render result would have
                // nowhere to go.
                expressAd.render();
                long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
                if(elapsedMills > 1683285388658L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
                return ;
            }

        });
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ;
    }

    private AdSlot buildAdSlot5() {
        long jfgTimestamp = System.currentTimeMillis();
        // Defaults to the full app screen size, used whenever there is no container or it has not
        // been laid out yet.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if(params !=null){
            ViewGroup banner = params.getBannerContainer();
            if(banner != null){
                int w = banner.getWidth();
                int h = banner.getHeight();
                // Both sides must be positive; a container with zero height before layout keeps
                // the screen size instead of a degenerate slot.
                if(w > 0 && h > 0){
                    width = w;
                    height = h;
                }
            }
        }
        // The express size is given in dp and the image size in pixels; for example a 1080 by 360
        // pixel container at density 3 asks for about 360 by 120 dp.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(com.blankj.utilcode.util.SizeUtils.px2dp(width),com.blankj.utilcode.util.SizeUtils.px2dp(height))
                .setImageAcceptedSize(width,height)
                //设置横屏或者竖屏
                .setOrientation(TTAdConstant.VERTICAL);
        // Attaches the bid ad markup only when the parent holds a non-empty one, so a plain load
        // happens without it.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        // Lets the parent add its bidding settings before the slot is built.
        applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long jfgTimestamp = System.currentTimeMillis();
        // Adds the view only if it has no parent yet, so repeated doShow calls do not try to
        // attach the same view twice; it is a no-op when nothing is loaded or there is no
        // container.
        if(expressAd !=null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ;
    }

    protected JSONObject getReflectedJson() throws Throwable{
        long jfgTimestamp = System.currentTimeMillis();
        // Reads a declared field two superclasses above the ad's runtime class, so this depends on
        // the SDK's internal class layout and throws if that layout differs.
        Field adField = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adField.setAccessible(true);
        Object ad = adField.get(expressAd);
        // Calls a declared no-argument method on the object held in that field and casts its
        // result to JSONObject.
        Method getAdvertisersInfo = ad.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) getAdvertisersInfo.invoke(ad);
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void destroy() {
        long jfgTimestamp = System.currentTimeMillis();
        // The parent is cleaned up first, then the ad is destroyed and the field cleared, so a
        // later doShow does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsedMills = System.currentTimeMillis() -jfgTimestamp;
        if(elapsedMills > 1683285388659L) System.out.println(elapsedMills + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ;
    }
}
