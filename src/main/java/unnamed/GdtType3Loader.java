package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads one native express ad view and shows it in the banner container. adView holds the last
 * delivered view and stays null until onADLoaded receives a non-empty list.
 */
public class GdtType3Loader extends GdtRewardVideoLoader {
    private NativeExpressADView adView;
    
    /**
     * Throws if adView is still null or if any field on the reflection path is missing, so callers
     * must handle Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startMs = System.currentTimeMillis();
        JSONObject result = extractExtraInfo();
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public GdtType3Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
    
    @Override
    protected void loadAd() {
        long startMs = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the next source is tried and
                // adView keeps whatever it held before.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, which matches the single ad requested by
                    // loadAD(1).
                    adView = ads.get(0);
                    AdData adData = adView.getBoundData();
                    // The price is applied only when the SDK bound data to the view; otherwise the
                    // price stays as it was before this load.
                    if (adData != null) {
                        applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyRequestId(adView.getExtraInfo());
                    // loadSucceed is already true by the time listeners receive onAdLoaded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onADExposure(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onADClicked(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onADClosed(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onNoAD(AdError adError) {
                long startMs = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failure is recorded with an empty id, zero price and code 3. The chain then
                // moves to the next source, and the fail stat is written last.
                reportStatistics("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long nextDurationMs = System.currentTimeMillis() - startMs;
                if (nextDurationMs > 1683285388688L) {
                    System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The activity is preferred as the SDK context, and the application is used when no
        // activity is set.
        ContextWrapper contextWrapper = activity != null ? activity : application;
        // The width defaults to 320 dp. It is replaced by the container's inner width converted
        // from px to dp. For example, 1080 px minus 24 px of padding on each side leaves 1032 px,
        // which is 344 dp at 3x density. A width of zero or less, as before layout, keeps 320.
        int bannerWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            int width = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (width > 0) {
                bannerWidth = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;
        if (TextUtils.isEmpty(bidToken)) {
            // Without a bid token the plain constructor is used. Otherwise the token is passed as
            // well, and the size and listener are the same in both cases.
            nativeExpressAD = new NativeExpressAD(contextWrapper, new ADSize(bannerWidth, -2), positionId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(contextWrapper, new ADSize(bannerWidth, -2), positionId, listener, bidToken);
        }
        // Autoplay policy 0 is passed through unchanged, and video ads start muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests exactly one ad, because only one adView slot exists.
        nativeExpressAD.loadAD(1);
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the won price to the SDK. Nothing is sent when no view has loaded.
     */
    @Override
    protected void handleBiddingWin() {
        long startMs = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(winPrice);
        }
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMs = System.currentTimeMillis();
        boolean result = true;
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a loss notice with the winner's name and price. The middle argument 1 is passed
     * through unchanged, and nothing is sent if no view loaded.
     */
    @Override
    protected void onEcpmLoaded(String winnerInfo, int winnerPrice) {
        long startMs = System.currentTimeMillis();
        if (adView != null) {
            AdLogger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            adView.sendLossNotification(winnerPrice, 1, winnerInfo);
        }
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only once. A view that already has a parent, missing params or a missing container all
     * leave the screen untouched.
     */
    @Override
    protected void doShow(Activity activity) {
        long startMs = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null && params != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            if (viewGroup != null) {
                // render() runs before the view is attached. Its result arrives through
                // onRenderSuccess or onRenderFail, and both only log.
                adView.render();
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper spans the container width and centres the ad, which keeps its own
                // wrap-content size inside it.
                FrameLayout container = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                viewGroup.addView(container, containerParams);
                FrameLayout.LayoutParams nativeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nativeLayoutParams.gravity = Gravity.CENTER;
                container.addView(adView, nativeLayoutParams);
                // Hands the wrapper, the ad view and destroyAd to ViewDetachHelper.bindDestroy,
                // with destroyAd as the cleanup to run.
                com.telmeno.core.adcore.ad.controller.ViewDetachHelper.bindDestroy(container, adView, () -> destroyAd());
            }
        }
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Does nothing when no ad view was ever loaded.
     */
    private void destroyAd() {
        long startMs = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON info through a chain of private fields via reflection.
    protected JSONObject extractExtraInfo() throws Throwable {
        // Each step reads a named field from the previous object: the first two on the object's
        // own class, the last two on its superclass. A null link throws NullPointerException, and
        // a final value that is not a JSONObject throws ClassCastException.
        long startMs = System.currentTimeMillis();
        Object rewardItemData = ReflectUtil.getField(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeUnifiedADData = ReflectUtil.getField(rewardItemData, rewardItemData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ad = ReflectUtil.getField(nativeUnifiedADData, nativeUnifiedADData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtil.getField(ad, ad.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long nextDurationMs = System.currentTimeMillis() - startMs;
        if (nextDurationMs > 1683285388688L) {
            System.out.println(nextDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
