package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Interstitial loader on the GDT UnifiedInterstitialAD. It reuses the parent loader's bidding
 * token, mute setting, win price and failure reporting.
 */
public class GdtType9Loader extends GdtRewardVideoLoader {
    /**
     * Stays null until loadAd gets past the activity check, so every method that uses it checks
     * for null first.
     */
    private UnifiedInterstitialAD interstitialAd;
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long data = System.currentTimeMillis();
        JSONObject cunsoft = extractRawJson();
        long reared = System.currentTimeMillis() - data;
        if (reared > 1683285388692l) {
            System.out.println(reared + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cunsoft;

    }

    public GdtType9Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void onEcpmLoaded(String from, int bidPriceECpm) {
        long reared = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId +StringDecoder.decode(new byte[]{}, new byte[]{})+from + StringDecoder.decode(new byte[]{}, new byte[]{})+ bidPriceECpm);
            interstitialAd.sendLossNotification(bidPriceECpm,1,from);
        }
        long purpose = System.currentTimeMillis() - reared;
        if (purpose > 1683285388691l) {
            System.out.println(purpose + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void loadAd() {
        long reared = System.currentTimeMillis();
        if (activity == null){
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(AD_LOG_TAG, s);
            loadNext();
            loadFailStat(s);
            // The toast is shown only in debug mode; the log line, fallback and failure stat
            // happen regardless.
            if (AdCoreContext.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId+" "+s, Toast.LENGTH_SHORT).show();
            }
            long last = System.currentTimeMillis() - reared;
            if (last > 1683285388691l) {
                System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // SDK callbacks for this request. They forward to adListener and the loader's own state;
        // adListener may be null, so each forward is guarded.
        UnifiedInterstitialADListener adListener1 = new UnifiedInterstitialADListener(){
            @Override
            public void onNoAD(AdError adError) {
                long build = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                reportStatistics("",0,3);
                // On no-fill the chain moves to the next source, and the failure is recorded as
                // "code" plus message.
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                long warning = System.currentTimeMillis() - build;
                if (warning > 1683285388691l) {
                    System.out.println(warning + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long build = System.currentTimeMillis();
                 long warning = System.currentTimeMillis() - build;
                if (warning > 1683285388691l) {
                    System.out.println(warning + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long warning = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and request id are copied from the SDK before loadSucceed and onAdLoaded,
                // so a listener reacting to the load already sees them.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyRequestId( interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long annual = System.currentTimeMillis() - warning;
                if (annual > 1683285388691l) {
                    System.out.println(annual + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoCached() {
                long warning = System.currentTimeMillis();
                long build = System.currentTimeMillis() - warning;
                if (build > 1683285388691l) {
                    System.out.println(build + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADExposure() {

                long build = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long warning = System.currentTimeMillis() - build;
                if (warning > 1683285388691l) {
                    System.out.println(warning + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long build = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long warning = System.currentTimeMillis() - build;
                if (warning > 1683285388691l) {
                    System.out.println(warning + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long annual = System.currentTimeMillis();
                long build = System.currentTimeMillis() - annual;
                if (build > 1683285388691l) {
                    System.out.println(build + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long build = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long warning = System.currentTimeMillis() - build;
                if (warning > 1683285388691l) {
                    System.out.println(warning + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long warning = System.currentTimeMillis();
                long annual = System.currentTimeMillis() - warning;
                if (annual > 1683285388691l) {
                    System.out.println(annual + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long warning = System.currentTimeMillis();
                long annual = System.currentTimeMillis() - warning;
                if (annual > 1683285388691l) {
                    System.out.println(annual + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty bidToken selects the bidding constructor, with null for its fourth argument.
        // A null or empty token falls back to the plain three-argument constructor.
        if (!TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId,adListener1,null, bidToken);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId , adListener1);
        }
        // Mute options are applied before loadAD and again in doShow, so the ad both loads and
        // shows with the current setting.
        applyVideoOption();
        interstitialAd.loadAD();
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388691l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupportCalculateECPM() {
        long reared = System.currentTimeMillis();
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388691l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void handleBiddingWin() {
        long reared = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388691l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long reared = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388691l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * mutedConfig 0 leaves the SDK defaults untouched. 1 mutes both autoplay and the detail page,
     * and any other non-zero value, e.g. 2, unmutes both.
     */
    private void applyVideoOption() {
        long reared = System.currentTimeMillis();
        if (interstitialAd != null) {
            if (mutedConfig != 0) {
                boolean muted = mutedConfig == 1;
                interstitialAd.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build());
            }
        }
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388692l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void destroy() {
        long reared = System.currentTimeMillis();
        super.destroy();
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388692l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // Follows a chain of private fields inside the SDK ad object by reflection to reach its JSON data.
    protected JSONObject extractRawJson() throws Throwable {
        long reared = System.currentTimeMillis();
        Object data = interstitialAd;
        // The walk starts at the grandparent of the ad's runtime class, because the first field is
        // looked up on that class. Each later hop searches the runtime class of the value just
        // read, except the last, which uses its superclass.
        Class<?> defaults = data.getClass().getSuperclass();
        Class<?> hypervisor = defaults.getSuperclass();
        // A null interstitialAd, a renamed field or a null value at any hop throws here or at the
        // next getClass call.
        Object base = ReflectUtil.getFieldValue(data, hypervisor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cockpit = base.getClass();
        Object weibo = ReflectUtil.getFieldValue(base, cockpit, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> purpose = weibo.getClass();
        Object moderachain = ReflectUtil.getFieldValue(weibo, purpose, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> jsoup = moderachain.getClass();
        Object yesno = ReflectUtil.getFieldValue(moderachain, jsoup, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> translate = yesno.getClass();
        Object tinder = ReflectUtil.getFieldValue(yesno, translate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> weinre = tinder.getClass();
        Object surviv = ReflectUtil.getFieldValue(tinder, weinre, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> judge = surviv.getClass().getSuperclass();
        Object lifespan = ReflectUtil.getFieldValue(surviv, judge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long last = System.currentTimeMillis() - reared;
        if (last > 1683285388692l) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Throws ClassCastException if the final value is not a JSONObject.
        return (JSONObject)lifespan;
    }
}
