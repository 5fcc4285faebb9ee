/*
 * Loads and shows a single draw-feed (vertical video) ad through the TTAdSdk. loadAd builds the
 * slot and requests ads. On success it keeps the first ad in drawFeedAd and wraps it in a
 * DrawFeedNativeAd as nativeAdData. On an error or an empty result it calls loadNext and records a
 * load failure. Later calls need that stored ad: doShow sets the download activity and renders the
 * ad, getAdInfoJson reads details from it by reflection, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：加载广告
 */
public class TTDrawFeedLoader extends CsjBiddingLoader {


    /**
     * This field is set only by a successful load. doShow and getAdInfoJson use it without a null
     * check, so they need a load to have succeeded first.
     */
    private TTDrawFeedAd drawFeedAd;

    /**
     * This delegates to getAdInfoJson, so any reflection failure there propagates out as a
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object advertisersInformation2 = getAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertisersInformation2;
    }

    public TTDrawFeedLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItemInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionItemInfo, adListener, adWorkerParams, sceneAdId);

    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is requested for the same slot that loadAd builds, with the fixed arguments
        // false and 9.
        String bidToken2 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken2;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(final int errorCode, final String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                // loadNext runs before the failure is recorded, so the next source starts loading
                // first. The error code and message are joined into one failure string.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1683285388669L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure, just like onError.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1683285388669L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept. Any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                setStatisticsIds(drawFeedAd.getMediaExtraInfo());
                // Setting this to true allows the ad's video playback to be interrupted.
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper shares this loader and its listener, and onAdLoaded fires only after
                // nativeAdData is set.
                nativeAdData = new DrawFeedNativeAd(drawFeedAd, adListener, TTDrawFeedLoader.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1683285388669L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1683285388670L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An existing VideoDrawStyle is returned unchanged. Without params or a banner container, the
     * render from the parent class is returned as it is. Otherwise a new VideoDrawStyle is built
     * on that container.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender ndRender) {
        long currentTimeMillis = System.currentTimeMillis();
        INativeAdRender render = super.wrapperRender(ndRender);
        if (render instanceof VideoDrawStyle) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285388670L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        ViewGroup bannerContainer = null;
        if (params != null) {
            bannerContainer = params.getBannerContainer();
        }
        if (bannerContainer == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1683285388670L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        ndRender = new VideoDrawStyle(application, bannerContainer);
        // Button colours are applied only when they are set. A text colour of 0 counts as unset,
        // so a value of 0 is never applied.
        if (params.getDrawVideoBtnColors() != null) {
            ((VideoDrawStyle) ndRender).setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            ((VideoDrawStyle) ndRender).setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1683285388670L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ndRender;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The download activity is set only when one is given. The native view is rendered either
        // way.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lookup goes two superclass levels above the ad's runtime class. If the SDK's class
     * layout differs, the field or method lookup throws, and the error propagates to the caller.
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // reads the ad's internal info object by reflection and asks it for its JSON form
        Field field = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object o = field.get(drawFeedAd);
        JSONObject jSONObject = (JSONObject) o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(o);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is released before the parent class cleans up. A loader that never loaded an
        // ad skips this step.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
