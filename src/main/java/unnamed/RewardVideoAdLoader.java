package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.HashMap;

/**
 * Loads a Baidu reward video as one loader in the ad chain. A new SDK ad object is made on every
 * load.
 */
public class RewardVideoAdLoader extends PriceAwareAdLoader {

    private RewardVideoAd rewardVideoAd;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    public RewardVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RewardVideoAd newAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onAdShowed();
                }
                if (RewardVideoAdLoader.this.rewardVideoAd != null) {
                    AppLog.debug(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.rewardVideoAd.getECPMLevel());
                    RewardVideoAdLoader.this.rewardVideoAd.biddingSuccess(RewardVideoAdLoader.this.rewardVideoAd.getECPMLevel());
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onAdClicked();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.error(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                RewardVideoAdLoader.this.loadFailStat(message);
                RewardVideoAdLoader.this.loadNext();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.isTargetProperty()) {
                    // rewardVideoAd is assigned before load() is called, so it is set by the time
                    // this callback runs.
                    RewardVideoAdLoader.this.setCurADSourceEcpmPrice(RewardVideoAdLoader.this.parsePrice(RewardVideoAdLoader.this.rewardVideoAd.getECPMLevel()));
                }
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onAdLoaded();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onSkippedVideo();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onRewardFinish();
                    if (z) {
                        AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdLoader.this.adListener.onStimulateSuccess();
                    } else {
                        ((IAdListener2) RewardVideoAdLoader.this.adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onVideoFinish();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.error(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdLoader.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdLoader.this.loadNext();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                long startTime = System.currentTimeMillis();
                AppLog.info(RewardVideoAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1683285388724L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Stored before configuration and load(), so callbacks that read the field find this ad.
        this.rewardVideoAd = newAd;
        newAd.setDownloadAppConfirmPolicy(3);
        // User id, extra data and request parameters are all applied before load(), which starts
        // the request.
        this.rewardVideoAd.setUserId(makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        this.rewardVideoAd.load();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.rewardVideoAd != null) {
            String priceTag = getPriceTag();
            HashMap<String, Object> buildReportMap = buildReportMap(adLoader);
            AppLog.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.rewardVideoAd.biddingFail(priceTag, buildReportMap);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getBidResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field nested two levels inside the SDK ad object by reflection
        ReflectUtils reflect = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        Object bidResponse = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidResponse;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // loadAfterInit must have run first. rewardVideoAd is null before that, and show() would
        // throw NullPointerException.
        this.rewardVideoAd.show();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1683285388724L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
