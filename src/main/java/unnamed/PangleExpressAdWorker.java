/*
 * Loads and shows one interstitial-style express ad from the Pangle SDK (TTAdSdk) as a source
 * inside the bidding loader it extends. loadAd builds an AdSlot, the same one getBidToken uses,
 * and requests one express ad. It keeps the first ad returned, attaches download and interaction
 * listeners, then starts rendering. A successful render reports loaded to adListener; a load
 * error, an empty result or a render failure calls loadNext instead. doShow later reuses the
 * stored ad and listener in an Activity, and destroy releases them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class PangleExpressAdWorker extends CsjBiddingLoader {
    /**
     * Assigned only when a load returns ads and cleared in destroy; doShow checks it for null, but
     * extractAdJson dereferences it directly and throws NullPointerException before a load or
     * after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built once per successful load and attached again in doShow, so clicks, shows and closes
     * during display reach adListener through the same callbacks.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Copied from the position config in the constructor and read only by getExpressHeight to
     * choose the view height.
     */
    private int adStyle;

    /**
     * Delegates to extractAdJson, so any reflection or cast failure there reaches the caller as a
     * Throwable. The timing lines here and in every method measure elapsed milliseconds and print
     * only when they exceed a fixed threshold; they do not change the result.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractAdJson = extractAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractAdJson;
    }

    public PangleExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // positionConfigItem must be non-null, since its style is read here.
        this.adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is built from the same slot that loadAd requests, so it carries positionId
        // and, when set, bidAdm and the bidding parameters; the arguments true and 2 are passed
        // through to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot3();
        // Returns right away; the outcome arrives later on one of these callbacks, and nothing is
        // reported to adListener from this method itself.
        createAdNative2().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(PangleExpressAdWorker.this.AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the failure as the code and message joined into one string before
                // falling through to the next source.
                PangleExpressAdWorker.this.loadFailStat(
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                PangleExpressAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1683285388656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list counts as a failure, but unlike onError it skips the error
                // log and the failure statistic.
                if (list == null || list.size() == 0) {
                    PangleExpressAdWorker.this.loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed > 1683285388656L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for a single ad through setAdCount(1).
                PangleExpressAdWorker.this.expressAd = list.get(0);
                PangleExpressAdWorker pangleExpressAdWorker = PangleExpressAdWorker.this;
                // Statistics ids come from the ad's media extra info, before any rendering.
                pangleExpressAdWorker.setStatisticsIds(pangleExpressAdWorker.expressAd.getMediaExtraInfo());
                PangleExpressAdWorker.this.expressAd.setDownloadListener(new AdDownloadListener(PangleExpressAdWorker.this));
                PangleExpressAdWorker.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(PangleExpressAdWorker.this.AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleExpressAdWorker.this.adListener != null) {
                            PangleExpressAdWorker.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1683285388656L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(PangleExpressAdWorker.this.AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleExpressAdWorker.this.adListener != null) {
                            PangleExpressAdWorker.this.adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1683285388656L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(PangleExpressAdWorker.this.AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleExpressAdWorker.this.adListener != null) {
                            PangleExpressAdWorker.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1683285388656L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.error(PangleExpressAdWorker.this.AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure after a successful load still ends in loadNext, and
                        // onAdLoaded is never called for that ad.
                        PangleExpressAdWorker.this.loadNext();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1683285388656L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Loaded is reported here after rendering, not when the ad list arrives,
                        // so a source counts as loaded only once its view renders.
                        if (PangleExpressAdWorker.this.adListener != null) {
                            PangleExpressAdWorker.this.adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1683285388656L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                PangleExpressAdWorker.this.expressAd.setExpressInteractionListener(PangleExpressAdWorker.this.interactionListener);
                // Rendering reports through onRenderSuccess or onRenderFail, so the listener must
                // be attached before this call.
                PangleExpressAdWorker.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1683285388656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width is fixed at 350 and the height follows the ad style; for style 53 the height is
        // (350 / 2) * 3 = 525. The image size of 640 by 320 is passed as well.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(350, getExpressHeight(350)).setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats null like an empty string, so withBid is added only when a bid
        // response string is present.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // Base-class bidding settings are applied before build, so they also reach the token
        // request in getBidToken.
        applyBiddingParams(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    // Height for the given width according to the ad style; 0 for unknown styles.
    private int getExpressHeight(int width) {
        int height;
        long currentTimeMillis = System.currentTimeMillis();
        int style = this.adStyle;
        // Integer division runs before the multiply: style 52 gives 350, style 53 gives 175 * 3 =
        // 525, and style 54 gives 116 * 2 = 232 rather than 233. Any other style gives 0.
        if (style == 52) {
            height = width;
        } else if (style == 53) {
            height = (width / 2) * 3;
        } else if (style == 54) {
            height = (width / 3) * 2;
        } else {
            height = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        // With no loaded ad or a null activity nothing is shown, and no callback fires, so
        // adListener hears nothing.
        if (!(tTNativeExpressAd == null || activity == null)) {
            // A fresh download listener and the listener stored at load time are attached again
            // before display.
            tTNativeExpressAd.setDownloadListener(new AdDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an internal field of the loaded ad via reflection and asks it for its JSON form.
    protected JSONObject extractAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field and method names are decoded at runtime. A missing field or method throws
        // NoSuchFieldException or NoSuchMethodException, a null field value throws
        // NullPointerException, and a result that is not a JSONObject throws ClassCastException.
        Class<?> cls = this.expressAd.getClass();
        Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because getDeclaredField also returns non-public fields, which
        // get would otherwise refuse.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        Class<?> cls2 = obj.getClass();
        JSONObject jSONObject = (JSONObject) cls2.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first. The SDK ad is then destroyed and its reference cleared, so a
        // later doShow does nothing and a repeated destroy skips this branch.
        super.destroy();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
