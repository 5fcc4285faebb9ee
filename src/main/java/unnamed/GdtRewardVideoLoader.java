/*
 * Loads reward-video ads through the GDT SDK and prices them by one of three paths chosen in
 * loadAfterInit: a server-to-server bid request, client-side bidding, or a plain load, and the
 * last two clear the bid fields and call loadAd directly. On the S2S path a bid is fetched through
 * BidRequester and handed to onS2sBidSuccess. Later, sendWinNotice and reportStatistics fill
 * placeholders in the win or loss notice URL and fire it with NetRequest. applyEcpmPrice picks the
 * price source for each mode, and subclasses supply onEcpmLoaded and handleBiddingWin for
 * client-bidding results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeUtils;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends AdLoader {

    /**
     * Resolved once in the constructor and may stay null when no activity can be found, which
     * turns caching off through isSupportCache.
     */
    protected Activity activity;
    /**
     * The price slot in both the win and the loss notice URLs; the next two fields are replaced
     * only in the loss URL by reportStatistics.
     */
    private static final String placeholderIndex = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderLevel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once per instance when the loader is built. Only BIDDING_S2S selects the server path
     * here, and any other value is treated as client bidding wherever property is
     * PROPERTY_BIDDING.
     */
    protected final int biddingModeType = LoaderConfig.getInstance().getGdtBiddingType();

    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // Fallback for a context that does not resolve to an activity, so reward ads still get
            // an activity when one is on top.
            activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingModeType == EcpmMode.BIDDING_S2S;
    }

    @Override
    protected void loadAfterInit() {
        if (property == EcpmMode.PROPERTY_BIDDING) { //出价
            if (biddingModeType == EcpmMode.BIDDING_S2S) {//服务端出价
                // The buyer id from the GDT SDK, built from an empty map, goes into the S2S bid
                // request together with the app id and position.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                BidRequester.getInstance().requestBid(getAppId2(), positionId, buyerId, new RequestCallback<BidResponse>() {
                    @Override
                    public void onSuccess(final BidResponse response) {
                        // The result is handled on the UI thread, and a response that arrives
                        // after isTimeOut has been set is dropped so it cannot act on a loader the
                        // waterfall has already left.
                        ThreadUtils2.runOnUiThread(() -> {
                            if (isTimeOut) {
                                // 已超时
                                return;
                            }
                            String token = response.token;
                            List<BidResponse.SeatBid> seatBids = response.seatBids;
                            // Only the first bid of the first seat is read, and any further seats
                            // or bids are ignored.
                            if (seatBids != null && !seatBids.isEmpty()) {
                                List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                                if (bids != null && !bids.isEmpty()) {
                                    BidResponse.SeatBid.Bid bid = bids.get(0);
                                    if (bid.price != null) {
                                        try {
                                            // The bid price string is divided by 100, so "1250"
                                            // gives 12.5. A price that will not parse is caught
                                            // below and ends in the failure call.
                                            double price = Double.parseDouble(bid.price) / 100;
                                            onS2sBidSuccess(token, price, bid.winNoticeUrl, bid.lossNoticeUrl);
                                            // Returning here skips the failure path, which
                                            // otherwise runs for empty seats, empty bids, a null
                                            // price or a price that cannot be parsed.
                                            return;
                                        } catch (Exception e) {
                                            // 价格无效，按失败处理
                                        }
                                    }
                                }
                            }
                            // The response's nbr field becomes the failure code.
                            onGetBidFailed(response.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
                    }

                    @Override
                    public void onFail(final String reason) {
                        // A transport failure is reported with code "504". The helper posts to the
                        // UI thread itself, so onFail may be called from any thread.
                        onGetBidFailed(String.valueOf(504), reason);
                    }

                    private void onGetBidFailed(final String code, final String reason) {
                        ThreadUtils2.runOnUiThread(() -> {
                            if (isTimeOut) {
                                // 已超时
                                return;
                            }
                            // The waterfall moves on before the failure is logged.
                            // reportStatistics then sends a loss notice with an empty source name,
                            // ecpm 0 and reason 4, but only if lossNoticeUrl is already non-null.
                            loadNext();
                            loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                            reportStatistics("", 0, 4);
                        });
                    }
                });
            } else {
                // Clearing the bid fields keeps applyEcpmPrice and the notice methods from using
                // the result of an earlier S2S bid.
                bidToken = null;
                biddingPrice = null;
                loadAd();
            }
        } else {//普通模式,不是出价模式
            bidToken = null;
            biddingPrice = null;
            loadAd();
        }
    }

    /**
     * In S2S mode the stored biddingPrice is used, if there is one. In client bidding ecpm is
     * divided by 100.0, so 850 gives 8.5, and NO_PRICE (-1) leaves the price unset. Otherwise the
     * string is parsed, and a null or non-numeric value is swallowed and leaves the price
     * unchanged.
     */
    protected void applyEcpmPrice(int ecpm, String extra_gdt_price_source) {
        if (property == EcpmMode.PROPERTY_BIDDING) {
            if (biddingModeType == EcpmMode.BIDDING_S2S) {
                if (biddingPrice != null) {
                    setCurADSourceEcpmPrice(biddingPrice);
                }
            } else {
                if (ecpm != EcpmMode.NO_PRICE) {
                    setCurADSourceEcpmPrice(ecpm / 100.0);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(extra_gdt_price_source));
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.getAdSourceType(this);
    }

    public String getAppId2() {
        // The cast needs the source to be a GDTSource, or a ClassCastException is thrown; the S2S
        // bid request calls this for its app id.
        GDTSource source = (GDTSource)getSource();
        return source.getAppId();
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        return new NativeAdRenderWrapper(nativeAdRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender InteractionAdRender) {
        return new InteractionRenderWrapper(InteractionAdRender);
    }

    /**
     * A mutedConfig of 0 leaves muted null, 1 gives false and any other value gives true. For
     * example, 2 yields muted true.
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener listener, String serverSideVerifyOptions) {
        Boolean muted = null;
        if (mutedConfig != 0) {
            muted = !(mutedConfig == 1);
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(serverSideVerifyOptions)) {
            if (muted == null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, muted);
            }
        } else {
            if (muted != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, muted, serverSideVerifyOptions);
            } else {
                // When verify options are given but no mute setting is configured, true is passed
                // in the boolean slot, because this constructor form has no overload without it.
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, serverSideVerifyOptions);
            }
        }
        // Server-side verification options are set on every created ad, whichever constructor was
        // used, from makeRewardCallbackUserid and makeRewardCallbackExtraData.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());
        return rewardVideoAD;
    }

    /**
     * The request id is copied into the statistics bean only when the map is non-null and the
     * value is a String; anything else leaves the bean unchanged.
     */
    protected void applyRequestId(Map<String, Object> map) {
        if (map != null) {
            Object rid = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rid instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String)rid);
            }
        }

    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advEvent = null;
        try{
            // A failed cast, a JSON error or the nested parse below is caught as a Throwable and
            // logged.
            JSONObject advertisersInfo = (JSONObject)getAdvertisersInformation();
            if (advertisersInfo != null) {
                advEvent = new JSONObject();
                advEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested ad info is kept as a JSON string and parsed here. If that parse
                // fails, the three fields already put stay in advEvent, and the finally block
                // still copies them into the bean.
                JSONObject adInfo = new JSONObject(advertisersInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                advEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally{
            // Runs even after an exception, so the bean gets whatever subset of the five fields
            // was collected, with null for missing keys.
            if (advEvent != null) {
                mStatisticsAdBean.setAdAppName(advEvent.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(advEvent.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(advEvent.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(advEvent.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(advEvent.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader loader) {
        super.biddingECPMWin(loader);
        // Only client bidding calls handleBiddingWin. An S2S winner is notified through
        // sendWinNotice instead.
        if (isBiddingMode()) {
            if (!isBiddingModeS2s()) {
                handleBiddingWin();
            }
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        // Loss handling here is limited to client bidding; S2S losses go through sendLossNotice
        // and reportStatistics.
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        String failStr;
        // The message sent to onEcpmLoaded depends on whether the winning loader's source type
        // equals a fixed type string, and it always carries winnerEcpm.
        if (loader.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            failStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            failStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        onEcpmLoaded(failStr, winnerEcpm);
    }

    @Override
    protected void sendWinNotice() {
        // The notice is sent only for S2S bidding with a stored URL. The price slot gets winPrice,
        // or an empty string when winPrice is 0, so 1200 gives "1200". The filled URL is written
        // back to the field.
        if (winNoticeUrl != null && this.property == EcpmMode.PROPERTY_BIDDING && biddingModeType == EcpmMode.BIDDING_S2S) {
            winNoticeUrl = winNoticeUrl.replace(placeholderIndex, winPrice == 0 ? "" : String.valueOf(winPrice));
            NetRequest request = NetRequest.requestBuilder(AdCoreContext.getApplication())
                    .url(winNoticeUrl).success((Response.Listener<String>) s1 -> logRequestResponse(s1)).fail((Response.ErrorListener) volleyError -> logRequestError(volleyError)).build();
            request.request();
        }
    }

    private void logRequestResponse(final String response1) {
        AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestError(final VolleyError volleyError) {
        AppLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    protected void sendLossNotice() {
        // The loss notice carries a digest of the winner's source type, the winner's ecpm and
        // reason 1. The failed-bid path uses reason 4.
        reportStatistics(HashUtils.getStringDigest(winnerLoader.getSource().getSourceType()), winnerEcpm, 1);
    }
    protected void reportStatistics(String firstAdSourceName, int firstEcpm, int loseReason) {//S2S
        if (lossNoticeUrl != null && this.property == EcpmMode.PROPERTY_BIDDING && biddingModeType == EcpmMode.BIDDING_S2S) {
            // The filled URL is stored back in lossNoticeUrl before it is logged and requested,
            // and a firstEcpm of 0 leaves the price slot empty.
            lossNoticeUrl = lossNoticeUrl.replace(placeholderIndex, firstEcpm == 0 ? "" : String.valueOf(firstEcpm))
                    .replace(placeholderSourceName, firstAdSourceName)
                    .replace(placeholderLevel, String.valueOf(loseReason));
            AppLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            NetRequest request = NetRequest.requestBuilder(AdCoreContext.getApplication())
                    .url(lossNoticeUrl).success((Response.Listener<String>) s1 -> logReportResponse(s1)).fail((Response.ErrorListener) volleyError -> logReportError(volleyError)).build();
            request.request();
        }
    }

    private void logReportResponse(final String response1) {
        AppLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logReportError(final VolleyError volleyError) {
        AppLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Called with a loss message and the winner's ecpm when client bidding loses.
     */
    protected abstract void onEcpmLoaded(String str, int price);

    /**
     * Called when client bidding wins.
     */
    protected abstract void handleBiddingWin();

    /**
     * In this class, PROPERTY_BIDDING is compared against property, BIDDING_S2S against
     * biddingModeType and NO_PRICE against the client ecpm.
     */
    public interface EcpmMode {
        int BIDDING_S2S = 1;
        int BIDDING_CLIENT = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int PROPERTY_BIDDING = 5;
        int NO_PRICE = -1;
    }

    /**
     * An IAdListener2 receives the code and message as an ErrorInfo, any other listener gets the
     * no-argument callback, and a null listener is skipped.
     */
    protected void notifyShowFailed(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
}
