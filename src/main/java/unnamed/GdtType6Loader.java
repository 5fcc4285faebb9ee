package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Fetches a splash ad without showing it, then shows it later in the banner container. adLoaded
 * and videoFinished carry state between the SDK callbacks.
 */
public class GdtType6Loader extends GdtRewardVideoLoader {
    private SplashAD splashAd;

    private boolean adLoaded;

    /**
     * Tells the caller that a fetched splash ad may be kept and shown later.
     */
    @Override
    public boolean isSupportCache() {
        long a = System.currentTimeMillis();
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public GdtType6Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener sspAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, sspAdListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void onEcpmLoaded(String winnerADSourceName,int winnerADSourceEcpm) {
        long a = System.currentTimeMillis();
        if(splashAd != null) {
            AppLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+winnerADSourceName+StringDecoder.decode(new byte[]{}, new byte[]{})+winnerADSourceEcpm);
            splashAd.sendLossNotification(winnerADSourceEcpm,1,winnerADSourceName);
        }
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void handleBiddingWin() {
        long a = System.currentTimeMillis();
        // A local copy ensures the null check and the call use the same object.
        SplashAD splashAd = this.splashAd;
        if(splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long a = System.currentTimeMillis();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long a = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long a = System.currentTimeMillis();
                // A null error is reported as code 500 with an empty message.
                int errorCode = error != null ? error.getErrorCode() : 500;
                String errorMsg = error != null ? error.getErrorMsg() : "";
                AppLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadSucceed = false;
                // adLoaded decides how an error is reported. After onADLoaded it counts as a show
                // failure. Before that it counts as a load failure and moves on to the next
                // source. loadSucceed is cleared in both cases.
                if (adLoaded) {
                    notifyShowFailed(errorCode, errorMsg);
                    showFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                } else {
                    reportStatistics("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    loadNext();
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long a = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long a = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 倒计时回调，返回广告还将被关闭的剩余时间，单位为毫秒
             */
            @Override
            public void onADTick(long l) {
                long a = System.currentTimeMillis();
                // Fires onVideoFinish once, at the first tick with 900 ms or less remaining.
                // videoFinished blocks later ticks, and a first tick already under 900 fires
                // immediately.
                if (l <= 900L && adListener != null && !videoFinished) {
                    AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long a = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long l) {
                long a = System.currentTimeMillis();
                applyEcpmPrice(splashAd.getECPM(),splashAd.getECPMLevel());
                // adLoaded is never reset, so every later onNoAD for this loader is treated as a
                // show failure.
                adLoaded = true;

                applyRequestId(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long a1 = System.currentTimeMillis() - a;

                if (a1 > 1683285388690L) {
                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Both constructors receive 5000 unchanged, and the bid token is added only when one is
        // present.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, bidToken);
        }
        // Only fetches the ad. Showing waits for doShow, which calls showAd on the same splashAd.
        splashAd.fetchAdOnly();
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long a = System.currentTimeMillis();
        JSONObject jo = extractAdInfo();
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jo;
    }


    private boolean videoFinished;

    /**
     * The ad is shown only when the container exists and is attached to a window and the activity
     * is not finishing. Any other case reports a show failure with code -500.
     */
    private void showSplash(Activity activity) {
        long a = System.currentTimeMillis();
        boolean show = params != null && params.getBannerContainer() != null && (activity != null && !activity.isFinishing()) && params.getBannerContainer().isAttachedToWindow();
        AppLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
        if (show) {
            // splashAd must already be set by loadAd, or this call throws.
            splashAd.showAd(this.params.getBannerContainer());

        } else {
            AppLog.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long a = System.currentTimeMillis();
        showSplash(activity);
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long a = System.currentTimeMillis();
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Walks the SDK's internal objects by reflection down to the advertiser info JSON.
     */
    protected JSONObject extractAdInfo() throws Throwable {
        // The first field is read on the grandparent class of the ad's runtime class, the next
        // three on each object's own class, and the last on its superclass. A null link or a
        // non-JSONObject result throws.
        long a = System.currentTimeMillis();
        SplashAD splashAd = this.splashAd;

        Object product1st = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object product1st2 = ReflectUtil.getFieldValue(product1st, product1st.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object product1st3 = ReflectUtil.getFieldValue(product1st2, product1st2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object product1st4 = ReflectUtil.getFieldValue(product1st3, product1st3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(product1st4, product1st4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long a1 = System.currentTimeMillis() - a;

        if (a1 > 1683285388691L) {
            System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
