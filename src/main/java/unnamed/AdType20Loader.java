/*
 * Loads one banner ad from the ad SDK and shows it as one link in the loader chain. loadAd builds
 * an ad slot, requests a banner, keeps the first ad returned and renders it. Only a successful
 * render reports the ad as loaded, while an error, an empty result or a failed render hands over
 * to loadNext. doShow later puts the rendered view into the banner container from params and
 * reattaches the interaction listener built at load time. getBidToken and loadAd share
 * createAdSlot, so both describe the same width and the same bid markup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

/**
 * 穿山甲banner广告
 */
public class AdType20Loader extends CsjBiddingLoader {

    protected int expressHeight = 0;
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    private boolean mIsClick;
    private boolean mIsNotifyShowEvent;


    public AdType20Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                 AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        // The token is asked for the same slot that loadAd would send, so its code id and width
        // match the later load.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }


    @Override
    protected void loadAd() {
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a failed load: it is recorded and the chain moves
                // on rather than waiting.
                if (list == null || list.size() == 0) {
                    loadFailStat("empty ad list");
                    loadNext();
                    return;
                }
                // Only the first ad is kept, and this field is what doShow, onDestroy and
                // readExtraJson work on later.
                expressAd = list.get(0);
                setStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(AdType20Loader.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int i) {
                        // A render failure moves to the next source without a loadFailStat call,
                        // unlike the two load failures above.
                        loadNext();
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The loaded event waits for rendering, so listeners only hear of a banner
                        // whose view has been rendered.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
            }
        });
    }


    private AdSlot createAdSlot() {
        // Width in dp defaults to 320 and is replaced by the container's inner width when that is
        // positive. For example, a 1080 px container with 24 px padding on each side gives 1032
        // px, which becomes 344 dp at a density of 3. A container not yet laid out has width 0 and
        // keeps 320.
        int w = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int paddingStart = container.getPaddingStart();
            int paddingEnd = container.getPaddingEnd();
            int width = container.getWidth();
            int containerWidth = width - paddingStart - paddingEnd;
            w = containerWidth > 0 ? com.blankj.utilcode.util.SizeUtils.px2dp(containerWidth) : w;
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Bid markup goes into the slot only when bidAdm is non-empty; otherwise the plain slot is
        // sent.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        applyBiddingParams(adSlotBuilder);

        return adSlotBuilder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a loaded ad, a container and an ad view with no parent. A second call
        // while the banner is attached therefore does nothing, and none of these cases reports a
        // failure.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            expressAd.setDownloadListener(new AdDownloadListener(AdType20Loader.this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Picking a dislike reason detaches the banner view and reports it closed; the
                    // ad object is left for onDestroy to release.
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once expressAd is null, doShow skips its work and readExtraJson would throw a
        // NullPointerException.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reflection errors from readExtraJson are not caught here and reach the caller as
        // Throwable.
        return readExtraJson();
    }

    // Reads the ad's internal JSON through reflection on an inner field.
    protected JSONObject readExtraJson() throws Throwable {
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(expressAd);
        // The inner object's declared no-argument method is invoked and its result is cast to
        // JSONObject. A missing member or a result of another type throws.
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(object);
    }
}
