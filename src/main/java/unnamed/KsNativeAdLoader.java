/*
 * Loads a Kuaishou native ad through the SDK load manager once the SDK is ready, and keeps the
 * first ad returned, wrapped in a KuaishouNativeAd. On success it notifies the listener; on
 * failure it moves to the next source and records a failure statistic. Showing renders the native
 * view, and advertiser details are read from the stored ad, so both need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsRewardAdLoader {
    /**
     * Set only when a load returns a non-null first ad, and null before that.
     */
    private KsNativeAd nativeAd;
    public KsNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParameter, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener,requestParameter, sceneAdId);
    }

    private void getBidToken() {
        
        // The callback runs later, so nativeAdData is filled in only after the SDK answers.
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(),new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                
                AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The code moves on to the next source before it records the error code and
                // message as one failure text.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                
                // A null list, an empty list or a null first element each counts as a failure
                // without an error code.
                if (adList == null || adList.isEmpty() || adList.get(0) == null){
                    
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Any ads after the first are ignored.
                nativeAd = adList.get(0);
                nativeAdData = new KuaishouNativeAd(nativeAd, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                
            }
        });
        
    }

    @Override
    protected void loadAd() {
        
        runIfSdkReady(this::getBidToken);
        
    }

    @Override
    public boolean isSupportCalculateECPM() {
        
        return true;
        
    }

    @Override
    protected void doShow(Activity activity) {
        
        renderNativeView();
        
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        
        // The SDK keeps the ad details in a private field of the native ad object
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading the private field throws IllegalAccessException; a missing field
        // or a null nativeAd throws as well, and the method passes that on.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(nativeAd);
        
        return adInfo;
        
    }
}
