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
 * Extends the feed loader but replaces the slot, the load call and the JSON read. The parent's
 * feedAd stays null in this class.
 */
public class AdType1Loader extends AdType12Loader {

    private TTNativeAd ttNativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long start = System.currentTimeMillis();
        JSONObject mediaInfo = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mediaInfo;
    }

    public AdType1Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener,
                            AdWorkerParams    adWorkerParams, String sceneAdId) {
        super(ctx, adSource, mPositionConfigItem, adListener, adWorkerParams, sceneAdId);
    }


    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // The token comes from buildAdSlot6, the same slot loadAd builds.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        AdSlot mTTAdSlot = buildAdSlot6();
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadNativeAd(mTTAdSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String s) {
                long start = System.currentTimeMillis();
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1683285388661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long start = System.currentTimeMillis();
                // An empty or null list records a fail stat with fixed text and moves to the next
                // source.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1683285388661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                ttNativeAd = ads.get(0);
                // Statistics ids are set before nativeAdData is built and before onAdLoaded fires.
                setStatisticsIds(ttNativeAd.getMediaExtraInfo());
                nativeAdData= new DrawFeedNativeAd(ttNativeAd,adListener,AdType1Loader.this);
                AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null) adListener.onAdLoaded();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1683285388661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks for one ad with a 600×257 image and native type 1. This slot never requests render
     * control, even though the parent constructor sets the flag.
     */
    private AdSlot buildAdSlot6() {
        long start = System.currentTimeMillis();
        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        if(!TextUtils.isEmpty(bidAdm)){ //Bidding adm是一段字符串，同步给Adslot对接头bid物料
            adBuilder.withBid(bidAdm);
        }

        // Here withBid is added before applyBiddingParams, the reverse of the parent's order.
        applyBiddingParams(adBuilder);
        AdSlot slot = adBuilder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        renderNativeView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reads a private field of the SDK ad's superclass and invokes a method on it to obtain a JSON object
    protected JSONObject readMediaExtraInfo() throws Throwable{
        long start = System.currentTimeMillis();
        // Goes only one superclass up, unlike the feed loader's two. This throws if called before
        // an ad has loaded.
        Class<?> aClass = ttNativeAd.getClass();
        Class<?> superclass = aClass.getSuperclass();
        Field declaredField = superclass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object o = declaredField.get(ttNativeAd);
        Method method = o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) method.invoke(o);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The native ad is destroyed before super.destroy, which then finds the parent's feedAd
        // null.
        if (ttNativeAd != null) ttNativeAd.destroy();
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
