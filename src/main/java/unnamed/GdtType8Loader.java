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
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Loads a full-screen unified interstitial. It needs an activity at load time and forwards
 * exposure, click, video completion and close to adListener.
 */
public class GdtType8Loader extends GdtRewardVideoLoader {
  private UnifiedInterstitialAD interstitialAd;

  /**
   * Throws if interstitialAd is null or the reflection path breaks, so callers must handle
   * Throwable.
   */
  @Override
  protected Object getAdvertisersInformation() throws Throwable {
            long startTime = System.currentTimeMillis();
    JSONObject adInfo = extractAdInfo();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return adInfo;
  }

  public GdtType8Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
      IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
    super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);

  }

  @Override
  protected void loadAd() {
            long startTime = System.currentTimeMillis();
    // The interstitial is built from the activity, so without one the load fails at once. The next
    // source is tried, then the fail stat is written, and in debug mode a toast shows the scene id
    // and message.
    if (activity == null) {
      String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.info(AD_LOG_TAG, errorInfo);
      loadNext();
      loadFailStat(errorInfo);
      if (AdCoreContext.getInstance().isDebugMode()) {
        Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorInfo, Toast.LENGTH_SHORT).show();
      }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
      return;
    }
    UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

      @Override
      public void onADReceive() {
                long receiveStartTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // interstitialAd was assigned in loadAd before loadFullScreenAD, so it is set when this
        // callback runs.
        applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
        applyRequestId(interstitialAd.getExtraInfo());
        loadSucceed = true;
        if (adListener != null) {
          adListener.onAdLoaded();
        }
        // A new media listener is set on every receive, replacing any earlier one.
        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

          @Override
          public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoComplete() {
            // 视频播放完成
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              adListener.onVideoFinish();
            }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoError(AdError adError) {
            // 视频加载错误
                        long startTime = System.currentTimeMillis();
            // adError may be null, and then only the leading text is logged.
            AppLog.info(null, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "").toString());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }

          @Override
          public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388685L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
          }
        });
                long receiveElapsed = System.currentTimeMillis() - receiveStartTime;
                if (receiveElapsed > 1683285388686L){
                System.out.println(String.valueOf(receiveElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
      }

      @Override
      public void onNoAD(AdError adError) {
        // 广告请求失败
                        long startTime = System.currentTimeMillis();
        // adError is used without a null check. The order is: stat code 3, log, next source, then
        // fail stat.
        reportStatistics("", 0, 3);
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
        loadNext();
        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

      }

      @Override
      public void onADOpened() {
                        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
      }

      @Override
      public void onVideoCached() {
                        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
      }

      @Override
      public void onADExposure() {
        // 曝光回调
                        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adListener != null) {
          adListener.onAdShowed();
        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
      }


      @Override
      public void onADClicked() {
        // 点击回调
                        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adListener != null) {
          adListener.onAdClicked();
        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
      }

      @Override
      public void onADLeftApplication() {
                        long startTime = System.currentTimeMillis();


                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388686L){
                        System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }}

      @Override
      public void onADClosed() {
                                long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adListener != null) {
          // On close, onRewardFinish is always sent before onAdClosed, whether or not
          // onVideoComplete fired.
          adListener.onRewardFinish();
          adListener.onAdClosed();
        }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1683285388686L){
                                System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
      }

      @Override
      public void onRenderSuccess() {
                        long startTime = System.currentTimeMillis();

        long elapsed = 0;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388686L){
                System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

      }

      @Override
      public void onRenderFail() {
                        long startTime = System.currentTimeMillis();
        long elapsed = 0;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388686L){
                System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

      }
    };

    if (TextUtils.isEmpty(bidToken)) {
      interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
    } else {
      // The fourth argument is null. Apart from the token, this matches the constructor used
      // without a bid.
      interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, bidToken); // 创建广告对象时传入 token
    }
    // Loads the full-screen variant, which doShow displays with showFullScreenAD.
    interstitialAd.loadFullScreenAD();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
  }

  @Override
  public boolean isSupportCalculateECPM() {
            long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return true;
  }

  @Override
  protected void handleBiddingWin() {
            long startTime = System.currentTimeMillis();
    if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
    }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
  }


  @Override
  protected void doShow(Activity activity) {
            long startTime = System.currentTimeMillis();
    // Nothing is shown when loadAd never created the ad, for example when there was no activity.
    if (interstitialAd != null) {
       interstitialAd.showFullScreenAD(activity);
    }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
  }

  @Override
  protected void onEcpmLoaded(String adPlatform, int winnEcpm) {
            long startTime = System.currentTimeMillis();
    if (interstitialAd != null) {
      AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnEcpm);
      // Sends a loss notice with the winner's name and price. The middle argument 1 is passed
      // through unchanged.
      interstitialAd.sendLossNotification(winnEcpm, 1, adPlatform);
    }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
  }

  /**
   * Always marks this source as video.
   */
  @Override
  protected boolean isVideo() {
            long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return true;
  }

  @Override
  public void destroy() {
            long startTime = System.currentTimeMillis();
    // Parent cleanup runs first, and the SDK interstitial is destroyed after it.
    super.destroy();
    if (interstitialAd != null) { // 释放资源
      interstitialAd.destroy();
    }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
  }

  protected JSONObject extractAdInfo() throws Throwable {
            long startTime = System.currentTimeMillis();
    // 通过反射逐层读取 SDK 内部保存的广告信息
    Object delegate = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The first lookup uses the grandparent of the runtime class, the next three use each
            // object's own class, and the last uses the superclass. A null link or a
            // non-JSONObject value throws at the return cast.
            Object innerAd = ReflectUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object adData = ReflectUtil.getFieldValue(innerAd, innerAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object adInfoHolder = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object adString = ReflectUtil.getFieldValue(adInfoHolder, adInfoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388686L){
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return (JSONObject) adString;
  }
  
  


}
