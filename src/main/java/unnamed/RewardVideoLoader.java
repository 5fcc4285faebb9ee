/*
 * Wraps a Baidu reward video ad in the shared loader lifecycle. loadAfterInit builds the SDK ad
 * object with a listener, configures it and starts the load. The listener passes show, click,
 * close, skip and finish events to adListener, and sends load or download failures to loadFailStat
 * and then loadNext. For target sources, the ECPM price is recorded when the video download
 * succeeds. The same ECPM level is reported as the winning bid on show, and losses are reported
 * through biddingECPMLoss. The rewardVideoAd field is shared by the callbacks and the other
 * overrides, so loadAfterInit must run before doShow or getBidResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends PriceAwareAdLoader {
	public RewardVideoLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
							 IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
		super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
	}

	/**
	 * Assigned only in loadAfterInit, and stays null until that runs.
	 */
	private RewardVideoAd rewardVideoAd;

	@Override
	public boolean isSupportCalculateECPM() {
		// Keeps the base class decision unchanged.
		return super.isSupportCalculateECPM();
	}

	@Override
	protected void loadAfterInit() {
		rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
			@Override
			public void onAdShow() {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				if (adListener != null) {
					adListener.onAdShowed();
				}

				// The ad's own ECPM level is reported as the winning price only once the ad is
				// actually displayed, not at load time.
				if (rewardVideoAd !=null){
					AdLogger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + rewardVideoAd.getECPMLevel());
					rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
				}
			}

			@Override
			public void onAdClick() {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				if (adListener != null) {
					adListener.onAdClicked();
				}
			}

			@Override
			public void onAdClose(float v) {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}

			@Override
			public void onAdFailed(String s) {
				AdLogger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + s);
				// The error text is recorded first, then loadNext hands over to the next source so
				// the load chain continues instead of stalling.
				loadFailStat(s);
				loadNext();
			}

			@Override
			public void onVideoDownloadSuccess() {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

				// The price is stored before onAdLoaded fires, so anything reacting to the load
				// already sees this source's ECPM.
				if (isTargetProperty()) {
					double price = parsePrice(rewardVideoAd.getECPMLevel());
					setCurADSourceEcpmPrice(price);
				}

				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onVideoDownloadFailed() {
				AdLogger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				// A download failure counts as a load failure and follows the same stat-then-next
				// path as onAdFailed.
				loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
				loadNext();
			}

			@Override
			public void playCompletion() {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				if (adListener != null) {
					adListener.onVideoFinish();
				}
			}

			@Override
			public void onAdLoaded() {
				// The SDK's load callback only logs; this loader reports loaded to adListener only
				// after the video download succeeds.
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
			}

			@Override
			public void onAdSkip(float v) {
				AdLogger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				if (adListener != null) {
					adListener.onSkippedVideo();
				}
			}

			@Override
			public void onRewardVerify(boolean b) {

			}
		}, false);
		rewardVideoAd.setDownloadAppConfirmPolicy(3);
		// The user id and extra data are set before load() so they travel with the request.
		rewardVideoAd.setUserId(makeRewardCallbackUserid());
		rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
		RequestParameters requestParameters = buildRequestParameters().build();
		rewardVideoAd.setRequestParameters(requestParameters);
		rewardVideoAd.load();
	}

	@Override
	protected Object getBidResponse() throws Throwable{
		// reads a nested private field of the SDK ad object by reflection
		ReflectUtils fieldReflect = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{},new byte[]{}));
		// Reads a field of the ad object, then a field of that value; any reflection failure
		// propagates to the caller through the throws clause.
		Object bidResponse = ReflectUtils.reflect((Object) fieldReflect.get()).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
		return bidResponse;
	}

	@Override
	protected void biddingECPMLoss(AdLoader l) {
		// Base-class loss handling runs before the SDK is told about the loss.
		super.biddingECPMLoss(l);
		if (rewardVideoAd != null) {
			String priceTag = getPriceTag();
			HashMap<String, Object> params = buildReportMap(l);
			AdLogger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + priceTag + StringDecoder.decode(new byte[]{},new byte[]{}) + params.toString());
			// The price tag and the report map built from the winning loader are passed to the SDK
			// as the loss notice.
			rewardVideoAd.biddingFail(priceTag, params);
		}
	}

	@Override
	protected AdSourceType getAdSourceType() {
		return AdSourceType.FULL_VIDEO;
	}

	@Override
	protected void doShow(Activity activity) {
		// Relies on loadAfterInit having created the ad; calling this before loading dereferences
		// a null field.
		rewardVideoAd.show();
	}
}
