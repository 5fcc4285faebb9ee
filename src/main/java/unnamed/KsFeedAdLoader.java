/*
 * Requests a single Kuaishou feed template ad and shows it inside the banner container from the
 * worker params. loadAd builds the scene and hands the request to runIfSdkReady. The SDK callback
 * then either stores the first ad and wires an interaction listener that forwards click, show and
 * dislike events to adListener, or falls through to loadNext and loadFailStat. doShow later adds
 * the ad's view to the container. getAdvertisersInformation reads ad info from the stored ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手原生feed模板 广告加载
 */
public class KsFeedAdLoader extends KsRewardAdLoader {

    /**
     * Null until onFeedAdLoad receives a usable list, and read afterwards by doShow and
     * getAdvertisersInformation.
     */
    private KsFeedAd feedAd;
    /**
     * Kept as a field so doShow can set the same listener on the ad again before adding its view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams,sceneAdId);
    }

    @Override
    protected void loadAd() {
        KsScene.Builder builder =  createSceneBuilder();
        // Only one ad is requested, and the load callback uses only the first list entry.
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int w = params.getBannerContainer().getWidth();
            // A container that has not been laid out reports width 0, in which case the builder's
            // width is left unset.
            if (w != 0) {
                builder.width(w);
            }
        }

        runIfSdkReady(() -> {
            requestAd(builder);
        });

    }

    private void requestAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}) + code + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + message);
                // On a load error the next source is tried first, then the failure is recorded as
                // the code joined with the message.
                loadNext();
                loadFailStat(code+StringDecoder.decrypt(new byte[]{}, new byte[]{})+message);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                AppLog.error(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first entry all count as a failure and take
                // the else branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    feedAd = adList.get(0);
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AppLog.info(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AppLog.info(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AppLog.info(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // A dislike on the feed view is reported to the listener as a
                                // close.
                                adListener.onAdClosed();
                            }
                        }

                        /**
                         * Callback for the dialog to download app is showed.
                         */
                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        /**
                         * Callback for the dialog to download app is dismissed.
                         */
                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };
                    // The listener is attached before onAdLoaded is sent, so show and click events
                    // that follow are forwarded.
                    feedAd.setAdInteractionListener(adInteractionListener);

                    if (adListener != null) {
                        // feedAd is already assigned at this point, so a show triggered from this
                        // callback finds the ad.
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if(feedAd != null && activity !=null){
            View feedView = feedAd.getFeedView(activity);
            // The view is added only when it has no parent, because Android's addView throws
            // IllegalStateException for a child that is already attached; repeated doShow calls
            // therefore add it once.
            if(feedView.getParent() == null && params!= null && params.getBannerContainer() !=null) {
                feedAd.setAdInteractionListener(adInteractionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // the SDK keeps the ad info in a private field, read it by reflection
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // The looked-up field is private, so access has to be opened before get; a missing field
        // name throws NoSuchFieldException, which the throws clause passes to the caller.
        field.setAccessible(true);
        // The method needs a loaded ad, because a null feedAd fails at getClass before any field
        // is read.
        return(AdInfo)field.get(feedAd);
    }
}
