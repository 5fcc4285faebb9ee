package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one feed ad through BaiduNativeManager and wraps it according to its style type. The
 * winning or losing price is then reported back to the SDK.
 */
public class NativeAdLoader extends PriceAwareAdLoader {

    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();
        time = System.currentTimeMillis() - time;
        if (time > 1683285388726l){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adPosItem,adListener, adWorkerParams,sceneAdId);
        // The manager is bound to positionId here, so the parent constructor must already have set
        // it.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long time = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();

        // The width is passed only once the container has been laid out. Before layout getWidth
        // returns 0 and no width is set on the request.
        int parentWidth = 0;
        if (params != null) {
            ViewGroup groupView = params.getBannerContainer();
            if (groupView != null) {
                parentWidth = groupView.getWidth();
            }
        }
        if (parentWidth > 0) {
            builder.setWidth(parentWidth);
        }
        nativeManager.loadFeedAd(builder.build(),new BaiduNativeManager.FeedAdListener(){
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. Here the stat is recorded before the
                // next source is tried.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();

                    time = System.currentTimeMillis() - time;
                    if (time > 1683285388725l){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any others in the list are dropped.
                nativeResponse = list.get(0);
                // The price is parsed from the ECPM level only for the target property. Otherwise
                // this load leaves the source's price as it was.
                if (isTargetProperty()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // Style type 37 gets the wrapper that takes a context and has its video material
                // preloaded. The cast throws ClassCastException if such a response is not an
                // XAdNativeResponse.
                if (nativeResponse.getStyleType() == 37) {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                } else {
                    AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // onNativeFail and onNoAd follow the same path: the message is the code, a separator
            // and the text, then a recorded failure, then the next source.
            @Override
            public void onNativeFail(int i, String s) {
                long time = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long time = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                AppLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1683285388725l){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1683285388726l){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getBidResponse() throws Throwable {
        long time = System.currentTimeMillis();

        Object object =  ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        time = System.currentTimeMillis() - time;
        if (time > 1683285388726l){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected void biddingECPMLoss(AdLoader from) {
        long time = System.currentTimeMillis();
        super.biddingECPMLoss(from);
        if (nativeResponse != null) {
            String remoteECPM = getPriceTag();
            HashMap reason = buildReportMap(from);
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteECPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason.toString());
            nativeResponse.biddingFail(remoteECPM, reason);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1683285388726l){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();

        if (nativeAdData != null) {
            // The listener is replaced at show time so a win is reported to the SDK when the ad
            // actually appears. The winning price is the response's own ECPM level, and
            // super.onAdShowed runs first.
            nativeAdData.setAdListener(new CompositeAdListener(adListener,null){
                @Override
                public void onAdShowed() {
                    long time = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isTargetProperty() && nativeResponse != null) {
                        AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    time = System.currentTimeMillis() - time;
                    if (time > 1683285388725l){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called even when nativeAdData is null.
        renderNativeView();

        time = System.currentTimeMillis() - time;
        if (time > 1683285388726l){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
