/*
 * Loads a reward ad through the KsAdSDK, either directly or after a server-to-server bid. In
 * bidding mode, loadAfterInit gets a bid token from the SDK load manager for a scene built by
 * createSceneBuilder and sends it through BidRequestManager. A usable first bid is stored as JSON
 * in bidResponse, so later scenes from createSceneBuilder carry it to the SDK. Every bid failure
 * is posted to the UI thread and, unless the load has timed out, moves the chain on with loadNext
 * and records a failure stat. The file also sends the win notice URL with the ecpm filled in, and
 * copies advertiser details from AdInfo into the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so a concrete subclass supplies loadAd and uses runIfSdkReady and createSceneBuilder
 * to build and start the SDK request.
 */
public abstract class KsRewardAdLoader extends AdLoader {
    /**
     * JSON of the winning BidData, set only after a successful bid. createSceneBuilder reads it,
     * so any scene built afterwards carries the server bid; while it is null or empty, no bid
     * response is attached.
     */
    protected String bidResponse;

    public KsRewardAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, position, adListener, adWorkerParams, sceneAdId);
    }
    @Override
    protected void loadAfterInit() {
        long stair_piece = System.currentTimeMillis();

        // Bidding mode asks for a server bid before loading, and the other mode goes straight to
        // loadAd.
        if (isBiddingMode()) {
            String bidToken = getBidToken();
            // getBidToken returns null when the SDK load manager is not ready. An empty token is
            // reported as code 504, and no bid request is sent.
            if (TextUtils.isEmpty(bidToken)) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stair_gender = System.currentTimeMillis() - stair_piece;
                if(stair_gender > 1683285388700L) {
                    System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid request is asynchronous, so its callbacks can run after loadAfterInit has
            // returned. The elapsed time measured at the end of this method does not include them.
            BidRequestManager.getInstance().requestBid(bidToken, positionId, new NetCallback() {
                @Override
                public void onSuccess(Object bidEvent) {
                    long stair_piece = System.currentTimeMillis();
                    handleBidResponse((BidResponse) bidEvent);
                    long stair_gender = System.currentTimeMillis() - stair_piece;
                    if(stair_gender > 1683285388700L) {
                        System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only the first bid item is used. A null data object, a null or empty bid list,
                // or an empty price all fall through to the single failure report below.
                public void handleBidResponse(BidResponse bidEvent) {
                    long stair_piece = System.currentTimeMillis();
                    BidResponse.BidData bidData = bidEvent.data;
                    if (bidData != null) {
                        List<BidResponse.BidData.BidItem> bidList = bidData.bids;
                        if (bidList != null && !bidList.isEmpty()) {
                            BidResponse.BidData.BidItem bidItem = bidList.get(0);

                            if (!TextUtils.isEmpty(bidItem.price)) {
                                try {
                                    // ecpm takes the raw, unscaled price string, and the win
                                    // notice macro is replaced with it. For example, a price of
                                    // "1250" puts "1250" into the URL.
                                    bidItem.ecpm = bidItem.price;

                                    // Fill the price macro of the win notice URL
                                    if (bidItem.winNoticeUrl != null) {
                                        bidItem.winNoticeUrl = bidItem.winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), bidItem.ecpm);
                                    }
                                    // Scales the price down by 100, so "1250" becomes 12.5. A
                                    // non-numeric price throws NumberFormatException, which the
                                    // catch turns into a 504 failure. By then ecpm and
                                    // winNoticeUrl have already been changed, but bidResponse has
                                    // not been set.
                                    Double price = Double.parseDouble(bidItem.price) / 100;

                                    bidResponse = JSON.toJSONString(bidData);
                                    // Hands the serialized bid data, the scaled price and the
                                    // filled-in win notice URL to the base class. The last
                                    // argument is null.
                                    onS2sBidSuccess(bidResponse, price, bidItem.winNoticeUrl, null);
                                    long stair_gender = System.currentTimeMillis() - stair_piece;
                                    if(stair_gender > 1683285388700L) {
                                        System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } catch (Exception e) {
                                    // falls through to the failure report below
                                }
                            }
                        }
                    }
                    // Reached when any check above fails or when the try block throws.
                    postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long stair_gender = System.currentTimeMillis() - stair_piece;
                    if(stair_gender > 1683285388700L) {
                        System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String bidError) {
                    long stair_piece = System.currentTimeMillis();
                    // A failed bid request is reported with code 504 and the error text from the
                    // callback.
                    postLoadFailure(String.valueOf(504), bidError);
                    long stair_gender = System.currentTimeMillis() - stair_piece;
                    if(stair_gender > 1683285388700L) {
                        System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } else {
            loadAd();
        }
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the SDK call only when KsAdSDK has a load manager. When it has none, the runnable is
     * skipped, the chain moves to the next source and a failure stat is recorded.
     */
    protected void runIfSdkReady(Runnable runnable) {
        long stair_piece = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            runnable.run();
        }
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotification() {
        long stair_piece = System.currentTimeMillis();
        // Does nothing without a win notice URL. Otherwise it replaces a macro with
        // getEcpmByProperty and sends the URL without waiting for the result.
        if (winNoticeUrl != null) {
            String finalUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , String.valueOf(getEcpmByProperty()));
            AdLogger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + finalUrl);

            // Uses the application context from AdCoreContext rather than the loader's own
            // context. Success and failure are only logged and do not change the loader's state.
            NetRequest.requestBuilder(AdCoreContext.getContext()).url(finalUrl)
                    .success((Response.Listener<String>) response -> {
                        logResponse(response);
                    })
                    .fail((Response.ErrorListener) error -> {
                        logError(error);
                    })
                    .build()
                    .request();

        }
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a fixed debug line; the response body is not read.
     */
    private void logResponse(String response) {
        long stair_piece = System.currentTimeMillis();
        AdLogger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a fixed debug line; the VolleyError details are not included.
     */
    private void logError(VolleyError error) {
        long stair_piece = System.currentTimeMillis();
        AdLogger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossNotification() {
        long stair_piece = System.currentTimeMillis();
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long stair_piece = System.currentTimeMillis();
        boolean stair_feet = isBiddingMode();
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stair_feet;
    }
    /**
     * Moves failure handling to the UI thread, because the bid callbacks may arrive on another
     * thread.
     */
    private void postLoadFailure(String errorCode, String errorMsg) {
        long stair_piece = System.currentTimeMillis();
        ThreadUtils2.runOnUiThread(()->{
            handleLoadFailure(errorCode, errorMsg);
        });
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadFailure(String errorCode, String errorMsg) {
        long stair_piece = System.currentTimeMillis();
        // Once the load has timed out, a late failure returns without calling loadNext, recording
        // a stat or sending a loss notification.
        if (isTimeOut) {
            long stair_gender = System.currentTimeMillis() - stair_piece;
            if(stair_gender > 1683285388700L) {
                System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loadNext runs first so the next source starts; then the failure stat joins the error
        // code and message with a separator, and the loss notification is sent.
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        sendLossNotification();
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected KsScene.Builder createSceneBuilder() {
        long stair_piece = System.currentTimeMillis();
        // positionId must parse as a long. A non-numeric id throws NumberFormatException out of
        // this method and out of getBidToken.
        KsScene.Builder mScenseBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> map = new HashMap<>();
        // Adds two reward callback entries, one built by makeRewardCallbackUserid and one by
        // makeRewardCallbackExtraData, under keys from StringDecoder.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());

        mScenseBuilder.rewardCallbackExtraData(map);

        // The bid response is attached only after a successful bid. Scenes built earlier, such as
        // the one used to get the bid token, do not carry it.
        if(!TextUtils.isEmpty(bidResponse)){
            mScenseBuilder.setBidResponse(bidResponse);
        }
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mScenseBuilder;
    }

    private String getBidToken() {
        long stair_piece = System.currentTimeMillis();
        // Returning null here makes loadAfterInit report a 504 failure.
        if (KsAdSDK.getLoadManager() == null) {
            long stair_gender = System.currentTimeMillis() - stair_piece;
            if(stair_gender > 1683285388700L) {
                System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Builds a new scene for the token, so the current reward callback data is included.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    @Override
    protected void setAdvertisersEvent() {
        long stair_piece = System.currentTimeMillis();
        AdInfo adInfo = null;
        // getAdvertisersInformation may return something that is not an AdInfo. Any Throwable is
        // logged, adInfo stays null, and no statistics fields are set.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (adInfo != null && adInfo.adBaseInfo != null) {
            // When an app name is present, the app name, developer and package are recorded.
            // Otherwise only the product name is used as the app name, and developer and package
            // are left unchanged.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)){
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            }else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            // The ad description is recorded whether or not an app name was present.
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);

        }
        long stair_gender = System.currentTimeMillis() - stair_piece;
        if(stair_gender > 1683285388700L) {
            System.out.println(stair_gender+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
