package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads one native ad (native type 2) through the bidding base class and shows it through the
 * shared native render path.
 */
public class AdType2Loader extends CsjBiddingLoader {
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getNativeAdJson();
    }

    public AdType2Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        // The token is built from the same slot that loadAd requests, so size, type and any bid
        // payload in buildAdSlot must stay in step for both.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),false,2);
    }

    @Override
    protected void loadAd() {
        TTAdNative ttAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        ttAdNative.loadNativeAd(adSlot,new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the loader hands over to the next source first, then records the code
                // and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // Only the first ad is used. A null or empty list counts as a failure and moves on
                // to the next source.
                if(list != null && !list.isEmpty()){
                    nativeAd = list.get(0);
                    // Statistics IDs are set before listeners hear of the load.
                    setStatisticsIds(nativeAd.getMediaExtraInfo());
                    // doShow renders this object through renderNativeInteraction.
                    nativeAdData = new DrawFeedNativeAd(nativeAd,adListener, AdType2Loader.this);
                    AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if ( adListener != null){
                        adListener.onAdLoaded();
                    }
                    return;
                }else{
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity){
        renderNativeInteraction(activity);
    }

    protected AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A bid payload is attached only when one is present. A null or empty bidAdm sends a plain
        // request.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        // Bidding parameters are applied after the base fields, just before build.
        applyBiddingParams(builder);

        return builder.build();
    }

    // Reads the SDK's internal ad data through reflection
    protected JSONObject getNativeAdJson() throws Throwable {
        // This works only after a successful load. Before that nativeAd is null and this throws.
        // Any reflection failure also propagates as a Throwable.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object valueObj = field.get(nativeAd);
        Method jsonMethod = valueObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) jsonMethod.invoke(valueObj);
    }

    @Override
    public void destroy() {
        // nativeAd stays null until an ad loads, so destroy can be called at any time. The ad is
        // destroyed before the base class.
        if(nativeAd != null){
            nativeAd.destroy();
        }
        super.destroy();
    }
}
