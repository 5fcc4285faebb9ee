package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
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
 * Loads one CSJ feed ad through bidding and shows it through the native render. Subclasses change
 * the slot, the load call or how the ad is shown.
 */
public class AdType12Loader extends CsjBiddingLoader {

    private TTFeedAd feedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public AdType12Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, workerParams, sceneAdId);
        // This is set before any slot is built, so buildAdSlot2 requests render control. Every
        // subclass built through this constructor inherits the flag.
        supportRenderControl = true;
    }

    private AdSlot buildAdSlot2(){
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for exactly one ad with a 640×320 (2:1) image in vertical orientation, carrying the
        // reward callback user id and extra data.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())//用户id
                .setMediaExtra(makeRewardCallbackExtraData())//附加参数
                .setOrientation(TTAdConstant.VERTICAL);
        applyBiddingParams(builder);
        if(supportRenderControl) {
            builder.supportRenderControl();
        }
        // withBid is added only when the bidding step left an adm. A null or empty one builds a
        // plain slot.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot mAdSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdSlot;
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is built from the same slot loadAd uses, so the bid and the load describe the
        // same ad.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(),false,5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        adNative.loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        +StringDecoder.decode(new byte[]{}, new byte[]{})+code + StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // loadNext runs before the fail stat, so the next source has already started even
                // if reporting throws.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1683285388665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list counts as a failure: move on to the next source, and
                // onAdLoaded never fires.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1683285388665L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used. It must stay in feedAd because getAdJson and destroy
                // read it.
                feedAd = list.get(0);
                nativeAdData = new DrawFeedNativeAd(feedAd, adListener, AdType12Loader.this);
                setStatisticsIds(list.get(0).getMediaExtraInfo());
                // adListener may be null, so success is reported only when one is set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1683285388665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field declared two superclasses above the ad's class. This throws if no ad has
     * loaded yet (feedAd null) or if the SDK's class layout differs; the Throwable reaches callers
     * of getAdvertisersInformation.
     */
    protected JSONObject getAdJson() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        //通过反射读取广告对象内部字段，再调用其方法取得 JSON 数据
        Field f = feedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(
new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object adManagerHolder = f.get(feedAd);
        Method method = adManagerHolder.getClass().getDeclaredMethod(StringDecoder.decode(
new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject)method.invoke(adManagerHolder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;

    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // super.destroy runs first. The ad is then released and cleared, so a second destroy skips
        // it.
        super.destroy();
        if(feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
