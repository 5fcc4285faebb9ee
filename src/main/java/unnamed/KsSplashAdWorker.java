/*
 * Loads a splash-screen ad through the KsAdSDK load manager and later shows it inside a host
 * container, passing the SDK's ad events on to the IAdListener. loadAd defers the request through
 * runIfSdkReady. The load callbacks then either store the ad in splashAd and fire onAdLoaded, or
 * fall back with loadNext and record the failure with loadFailStat. doShow builds the ad view with
 * an interaction listener and appends it to the banner container from params.
 * getAdvertisersInformation reads the first AdInfo out of the stored ad by reflection. splashAd is
 * the only state shared between these steps, so showing and reading advertiser information depend
 * on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

/**
 * The SDK-readiness gate, the scene builder, the fallback, the stats, adListener, params and
 * AD_LOG_TAG are all inherited from the superclass, since none of them is declared here.
 */
public class KsSplashAdWorker extends KsRewardAdLoader {

    /**
     * Assigned only in onSplashScreenAdLoad, and only to a non-null ad, so after a failed load it
     * keeps whatever value it had before; it is null until the first success.
     */
    private KsSplashScreenAd splashAd;
    public KsSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, mPositionConfigItem, adListener, params, sceneAdId);
    }

    private void getBidToken() {
        long start = System.currentTimeMillis();
                // The load is asynchronous: this call returns at once and exactly one of the
                // listener methods below reports the outcome later, so the timing around it
                // measures only the dispatch of the request.
                KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long start = System.currentTimeMillis();

                        AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // On an SDK error, control moves to the next source first, then the
                        // failure is recorded with the code and message joined into one string.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                        long nanos = System.currentTimeMillis() - start;
                        if (nanos > 1683285388706L) {
                            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        long start = System.currentTimeMillis();

                        long nanos = System.currentTimeMillis() - start;
                        if (nanos > 1683285388706L) {
                            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                        long start = System.currentTimeMillis();

                        AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                        // A null ad is handled like an error: fall back, record a failure and
                        // return early, so splashAd is not overwritten and onAdLoaded is not
                        // fired.
                        if (splashScreenAd == null) {
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long nanos = System.currentTimeMillis() - start;
                            if (nanos > 1683285388706L) {
                                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The ad is stored before the listener is notified, so a listener that
                        // calls show from inside onAdLoaded already finds splashAd set.
                        splashAd = splashScreenAd;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        long nanos = System.currentTimeMillis() - start;
                        if (nanos > 1683285388706L) {
                            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();

        // The request is wrapped in a lambda so it only starts once the base class considers the
        // SDK ready, rather than during loadAd itself.
        runIfSdkReady(()->{
            getBidToken();
        });

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unconditionally reports that this worker supports ECPM calculation, whatever ad has been
        // loaded.
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        long start = System.currentTimeMillis();

        // Showing does nothing, and sends no listener event, when no ad has loaded, params is null
        // or it has no banner container.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            attachSplashView(act, params.getBannerContainer());
        }

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachSplashView(Activity activity, ViewGroup container) {
        long start = System.currentTimeMillis();

        // The view is created against the given activity, and the listener maps SDK events as
        // follows: a click becomes onAdClicked, show start becomes onAdShowed, and both show end
        // and skip become onAdClosed.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long start = System.currentTimeMillis();

                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();

                long nanos = System.currentTimeMillis() - start;
                if (nanos > 1683285388706L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        // The SDK may return no view, in which case nothing is added. Otherwise the view is
        // appended after any children the container already has, none of which are removed.
        if (splashView != null) {
            container.addView(splashView);
        }

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();

        // the ad template is only reachable through a private field of the SDK's ad object
        Field aiField = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        aiField.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) aiField.get(splashAd);
        AdInfo adInfo = null;
        // Only the first entry is used. For example, a template with two AdInfo entries yields the
        // one at index 0, while an empty list or a null template yields null. The list itself is
        // assumed to be non-null whenever the template is.
        if(mAdTemplate != null && mAdTemplate.adInfoList.size()>0){
            adInfo = mAdTemplate.adInfoList.get(0);
        }

        long nanos = System.currentTimeMillis() - start;
        if (nanos > 1683285388706L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

}
