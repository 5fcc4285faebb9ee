/*
 * Loads one Draw feed ad through KsAdSDK and places its view into the host's banner container.
 * loadAd hands the request to runIfSdkReady. The SDK's DrawAdListener then takes one of two paths:
 * it keeps the first ad, attaches a listener that forwards clicks and impressions to adListener,
 * and reports onAdLoaded; or it calls loadNext and records a failure. doShow and
 * getAdvertisersInformation both read the drawAd field set in that callback, so they only work
 * after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 Draw 信息流广告
 */
public class KsDrawAdWorker extends KsRewardAdLoader {

    /**
     * First ad from the latest successful load. It stays null until onDrawAdLoad receives a
     * non-null, non-empty list whose first entry is non-null.
     */
    private KsDrawAd drawAd;
    /**
     * Built inside the load callback and attached to drawAd twice: right after loading, and again
     * in doShow just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to KsRewardAdLoader and sets no state of its own, so both fields start
     * as null.
     */
    public KsDrawAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params,sceneAdId);
    }

    /**
     * Builds the request from the inherited createSceneBuilder() and registers an anonymous
     * DrawAdListener. This method returns as soon as the request is issued, and the outcome
     * arrives later through one of the two callbacks.
     */
    private void getBidToken() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                AdLogger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // loadNext runs before loadFailStat, so the fallback source is started before the
                // failure is recorded. The recorded reason joins the SDK error code i and the
                // message s.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1683285388705L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                long start = System.currentTimeMillis();
                AdLogger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first entry all
                // go to the else branch and are treated as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // The five video callbacks only log. Only onAdClicked and onAdShow reach
                    // adListener.
                    interactionListener = new KsDrawAd.AdInteractionListener() {

                        @Override
                        public void onVideoPlayStart() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onVideoPlayPause() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            // adListener is checked for null in each callback that uses it,
                            // because a worker may run without a listener.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) );
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1683285388705L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded is sent, so click and show events
                    // are wired by the time the caller is told the ad is ready.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // The no-usable-ad path follows the same order as onError: move on to the next
                    // source, then record the failure.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1683285388705L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285388705L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // getBidToken is not called directly but passed to runIfSdkReady, which decides whether
        // and when the request runs.
        runIfSdkReady(()->{getBidToken();});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285388705L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285388705L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every case, so callers treat this worker as able to calculate ECPM.
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // If no ad has loaded yet or activity is null, nothing happens and no error is reported.
        if (drawAd != null && activity != null){
            View view = drawAd.getDrawView(activity);
            // Android throws IllegalStateException when addView gets a view that already has a
            // parent. This check means a repeated doShow call does not add the same view again.
            if(view.getParent() == null) {
                // If params or its banner container is missing, the ad is not shown and the call
                // ends silently.
                if(params != null && params.getBannerContainer() != null) {
                    drawAd.setAdInteractionListener(interactionListener);
                    params.getBannerContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285388705L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
            // Requires a loaded drawAd. If it is null, getClass throws NullPointerException, which
            // reaches the caller because the method declares Throwable.
            Class ksDrawAdClass = drawAd.getClass();
        // getDeclaredField only finds fields declared on drawAd's runtime class, not inherited
        // ones. NoSuchFieldException propagates if the name is not found.
        Field field = ksDrawAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
        // The field's value is cast to AdTemplate, so a value of another type throws
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo unionDatas = null;
        // A null template or an empty adInfoList leaves the result null. Otherwise only the first
        // AdInfo is returned. adInfoList itself must be non-null for the size check.
        if (null != adTemplate && adTemplate.adInfoList.size() > 0)
          unionDatas = adTemplate.adInfoList.get(0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285388705L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unionDatas;
    }
}
