/*
 * Loads one unified native ad through the SDK's NativeUnifiedAD and connects it to the shared
 * loader flow it inherits. loadAd registers a listener. On success it keeps the first returned ad
 * in nativeUnifiedAd, records its price and request id, wraps it in a GdtNativeAd for rendering,
 * sets loadSucceed and tells the listener. On failure or an empty result it hands over to
 * loadNext. The later bidding, show, resume and destroy hooks act on nativeUnifiedAd and do
 * nothing while it is null, so they only have an effect after a successful load. getBidInfoJson
 * reads bid data by reflection and needs that same loaded object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends GdtRewardVideoLoader {
    /**
     * Holds the ad chosen in onADLoaded. Win and loss notices, app-info filling, resume, destroy
     * and reflection all read it.
     */
    private NativeUnifiedADData nativeUnifiedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject bidInfo = getBidInfoJson();
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

    public NativeUnifiedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void onEcpmLoaded(String s, int ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeUnifiedAd != null) {
            AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            nativeUnifiedAd.sendLossNotification(ecpm, 1, s);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            /**
             * 广告加载失败回调
             * @param adError 封装了具体的错误码和错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                reportStatistics("", 0, 3);
                AppLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Gives up on this source and moves the flow to the next loader. The failure
                // statistic is recorded after this hand-over, using the error code and message.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1683285388689L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告拉取成功的回调
             * @param adList 广告数据的对象，详情参考 NativeUnifiedADData
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty result counts as a failure, so it goes straight to loadNext. No
                // price or success flag is set, and onAdLoaded is not called.
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1683285388689L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first entry is kept, which matches the count of 1 requested in
                // loadData.
                nativeUnifiedAd = adList.get(0);
                // The price, level and request id must be applied before success is reported, so
                // listeners see the values of this ad.
                applyEcpmPrice(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());
                applyRequestId(nativeUnifiedAd.getExtraInfo());
                nativeAdData = new GdtNativeAd(nativeUnifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);

                // loadSucceed is set before the listener callback, so code reacting to onAdLoaded
                // sees this loader as loaded.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1683285388689L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        NativeUnifiedAD adManager = null;
        // An empty or null bidToken builds a plain request; otherwise the token is passed to the
        // SDK as a fourth constructor argument.
        if (TextUtils.isEmpty(bidToken)) {
            adManager = new NativeUnifiedAD(application, positionId, listener);
        } else {
            adManager = new NativeUnifiedAD(application, positionId, listener, bidToken);
        }
        int adCount = 1;
        adManager.loadData(adCount);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void handleBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1683285388690L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        if (render instanceof NativeAdStyle29) {//style29的app信息需要填充
            NativeAdStyle29 render1 = (NativeAdStyle29) render;
            fillAppInfo(render1);
        }
        INativeAdRender wrapped = super.wrapperRender(render);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Copies the version name, author, privacy agreement and permissions URL from the ad's app
     * info into the style29 render.
     */
    public void fillAppInfo(NativeAdStyle29 render1) {
        long currentTimeMillis = System.currentTimeMillis();
        // Leaves the render untouched when no ad has loaded or the ad has no app info.
        if (nativeUnifiedAd != null && nativeUnifiedAd.getAppMiitInfo() != null) {
            render1.setAdAppVersionName(nativeUnifiedAd.getAppMiitInfo().getVersionName());
            render1.setAdAppAuthorName(nativeUnifiedAd.getAppMiitInfo().getAuthorName());
            render1.setAdAppPrivacyAgreement(nativeUnifiedAd.getAppMiitInfo().getPrivacyAgreement());
            render1.setAdAppPermissions(nativeUnifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.resume();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the bid information JSON out of the SDK's ad data object via reflection.
     */
    protected JSONObject getBidInfoJson() throws Throwable {
        // Follows three named fields in a chain: one on the ad object, one on that field's value,
        // and one declared on the superclass of the second value's class, cast to JSONObject. It
        // needs nativeUnifiedAd set by a successful load, because calling getClass on null throws
        // NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        Object c1 = ReflectUtil.getFieldValue(nativeUnifiedAd, nativeUnifiedAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object c2 = ReflectUtil.getFieldValue(c1, c1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup starts from getSuperclass because the JSON field is declared on the parent of
        // the second object's runtime class.
        JSONObject bidInfo = (JSONObject) ReflectUtil.getFieldValue(c2, c2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388690L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }
}
