/*
 * Requests one template-rendered ad through the openadsdk SDK, renders it, and places the rendered
 * view into the banner container when shown. loadAd builds the request with buildAdSlot4, keeps
 * the first returned ad, installs an interaction listener and calls render. Only onRenderSuccess
 * stores adView and its size and reports onAdLoaded, so doShow depends on a finished render. Load
 * errors, empty results and render failures all go through loadFailStat where given, then
 * loadNext. destroy releases the SDK ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * 穿山甲模板渲染信息流和banner
 */
public class TTExpressAdWorker extends CsjBiddingLoader {
    /**
     * Set on each successful load and cleared in destroy; doShow, getExtraInfoJson and the dislike
     * callback all skip their work while it is null.
     */
    private TTNativeExpressAd expressAd;
    private View adView;
    /**
     * Kept so doShow can reinstall the same callbacks that were set before render.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Pixel size of the rendered view, written in onRenderSuccess and left at 0 until then.
     */
    private int width;
    private int height;

    public TTExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionCfg, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionCfg, adListener, params, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        // Uses the same slot as loadAd, so the token matches the width measured from the container
        // at this moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
    }

    @Override
    protected void loadAd() {
        AdSlot slot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(slot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Records the failure and then moves on to the next source through loadNext, so a
                // single failed source does not end the request.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated like a failure but is not sent to loadFailStat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // setAdCount(1) asks for one ad, so only the first entry is used.
                expressAd = ads.get(0);
                setStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TTExpressAdWorker.this));

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int errorCode) {
                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The SDK reports the rendered size in dp; it is converted with
                        // DimensionUtils.dpToPx so doShow can use it directly as layout pixels.
                        adView = view;
                        TTExpressAdWorker.this.width = DimensionUtils.dpToPx(width);
                        TTExpressAdWorker.this.height = DimensionUtils.dpToPx(height);
                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Loaded is reported only here, after rendering, not when the ad data
                            // arrives.
                            adListener.onAdLoaded();
                        }
                    }

                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot4() {
        // Fallback width in dp, used when there is no container or it has not been measured yet.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // Inner width in pixels; for example, 1080 wide with 20 padding on each side gives
            // 1040, which px2dp turns into about 520 dp at density 2.0.
            int measuredWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (measuredWidth > 0) {
                width = com.blankj.utilcode.util.SizeUtils.px2dp(measuredWidth);
            }
        }
        // Passes 0 for the express height; the real height comes back in onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // When a bid response is present it is attached, so the request returns that bid's ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBiddingParams(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        if (activity == null) {
            AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(expressAd != null) {
            // Listeners are set again at show time so that callbacks reach this worker for the ad
            // being shown.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if(adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onCancel() {

                }
            });
        }

        // The parent check keeps a second doShow from adding the same view again, which Android
        // would reject because a view can have only one parent.
        if (adView != null && adView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout childContainer = new FrameLayout(activity);
            adViewParams.gravity = Gravity.CENTER;
            // The ad sits in its own centered FrameLayout so it can be given an exact size
            // whatever layout the container uses.
            container.addView(childContainer, adViewParams);
            if (width > 0 && height > 0) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                lp.gravity = Gravity.CENTER;
                childContainer.addView(adView, lp);
            } else {
                // Without a reported size the view is added with the frame's default layout
                // params.
                childContainer.addView(adView);
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getExtraInfoJson();
    }

    // Reads the ad's raw material data from the SDK object via reflection
    protected JSONObject getExtraInfoJson() throws Throwable{
        if (expressAd == null) {
            return null;
        }
        // Reads a private field of the SDK ad object, named by StringDecoder, and then calls a
        // no-argument method on its value; any lookup or invocation error is thrown to the caller.
        Field modelField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        modelField.setAccessible(true);
        Object object = modelField.get(expressAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(object);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after super.destroy; nulling the field makes later getExtraInfoJson return null and
        // doShow skip its listener setup.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
