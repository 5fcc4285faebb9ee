package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * Unified native loader: it loads one ad, wraps it in GdtNativeAd and takes part in bidding
 * through the ad's win and loss notifications.
 */
public class GdtType11Loader extends GdtRewardVideoLoader {
    public GdtType11Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Holds the first ad of the last successful load. It stays null until then, so win, loss,
     * resume and destroy skip the SDK call when nothing loaded.
     */
    private NativeUnifiedADData unifiedAdData;

    @Override
    protected void loadAd() {
        long enterTime = System.currentTimeMillis();
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long enterTime = System.currentTimeMillis();
                // A failure is reported, then the chain advances, then the error code and message
                // are recorded.
                reportStatistics("", 0, 3);
                AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long exitTime = System.currentTimeMillis();
                long costTime = exitTime - enterTime;
                if (costTime > 1683285388684L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long enterTime = System.currentTimeMillis();
                // A null or empty list only advances to the next source. Neither reportStatistics
                // nor loadFailStat is called on this path.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long exitTime = System.currentTimeMillis();
                    long costTime = exitTime - enterTime;
                    if (costTime > 1683285388684L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                unifiedAdData = list.get(0);
                // Price and request id are applied before nativeAdData and loadSucceed are set, so
                // they are in place when onAdLoaded reaches listeners.
                applyEcpmPrice(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                applyRequestId(unifiedAdData.getExtraInfo());
                VideoOption videoOption = null;
                // mutedConfig 0 leaves options null, so the SDK's own defaults apply. A value of 1
                // mutes both autoplay and the detail page. Any other value, e.g. 2, builds options
                // with both unmuted.
                if (mutedConfig != 0) {
                    boolean muted = (mutedConfig == 1);
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }
                nativeAdData = new GdtNativeAd(unifiedAdData, videoOption, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // loadSucceed is set before onAdLoaded, so listeners see a completed load.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long exitTime = System.currentTimeMillis();
                long costTime = exitTime - enterTime;
                if (costTime > 1683285388684L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // This uses the application context, unlike the banner, which needs an Activity. A
        // non-empty bid token selects the bidding constructor.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(bidToken) ? new NativeUnifiedAD(application, positionId, unifiedListener) : new NativeUnifiedAD(application, positionId, unifiedListener, bidToken);
        // Exactly one ad is requested, which matches keeping only list.get(0).
        nativeUnifiedAD.loadData(1);
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long enterTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long enterTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long enterTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long exitTime = System.currentTimeMillis();
                    long costTime = exitTime - enterTime;
                    if (costTime > 1683285388685L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void handleBiddingWin() {
        long enterTime = System.currentTimeMillis();
        if (unifiedAdData != null) {
            // winPrice comes from the bidding base class. Nothing is sent if no ad loaded.
            unifiedAdData.sendWinNotification(winPrice);
        }
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long enterTime = System.currentTimeMillis();
        // The base class resumes first, then the SDK ad data.
        super.onResume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long enterTime = System.currentTimeMillis();
        // The base cleanup runs first, then the SDK ad data is destroyed; the null check covers a
        // loader that never loaded.
        super.onDestroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onEcpmLoaded(String tag, int ecpm) {
        long enterTime = System.currentTimeMillis();
        if (unifiedAdData != null) {
            AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // The loss notice passes the competing price, reason code 1 and the winner tag, in
            // that order.
            unifiedAdData.sendLossNotification(ecpm, 1, tag);
        }
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long enterTime = System.currentTimeMillis();
        JSONObject object = getExtraJson();
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads the SDK's internal JSON data through a chain of reflected fields
    protected JSONObject getExtraJson() throws Throwable {
        long enterTime = System.currentTimeMillis();
        // This throws NullPointerException if no ad has loaded yet, because unifiedAdData is still
        // null. The last field is looked up on object2's superclass, not its own class.
        Class unifiedAdDataClazz = unifiedAdData.getClass();
        Object object1 = ReflectUtil.getFieldValue(unifiedAdData, unifiedAdDataClazz, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class object2Class = object1.getClass();
        Object object2 = ReflectUtil.getFieldValue(object1, object2Class, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class object3Class = object2.getClass().getSuperclass();
        JSONObject object3 = (JSONObject) ReflectUtil.getFieldValue(object2, object3Class, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388685L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object3;
    }
}
