/*
 * Loads CSJ (TTAdSdk) ads for one ad position, optionally after a server-to-server bidding round.
 * loadAfterInit either calls loadAd directly or, in bidding mode, requests a bid with the
 * subclass's token; the response markup lands in bidAdm, which load rewrites with the price and
 * buildAdSlot attaches to the AdSlot. Failures are posted through ThreadUtils2.runOnUiThread and
 * end in loadNext, a failure stat and loss notices. Win and loss notices are JSON-array strings of
 * URLs, sent one request per URL with results only logged. Most methods wrap their body in the
 * same try/finally timing block.
 */
package unnamed;

import static com.syvetor.vipgift.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingLoader extends AdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; Java leaves it false
     * unless something sets it.
     */
    protected boolean supportRenderControl;

    /**
     * Bid markup from the server-to-server response; load rewrites it with the price and
     * buildAdSlot attaches it only when non-empty.
     */
    protected String bidAdm;

    /**
     * Passes every argument unchanged to AdLoader; no CSJ state is set here, so bidAdm starts
     * null.
     */
    protected CsjBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener oaidAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, oaidAdListener, adWorkerParams, sceneAdId);
    }
    @Override
    protected void load() {
        // Start time for the finally block, which prints the elapsed milliseconds only when they
        // exceed the fixed limit; the methods below repeat this pattern.
        long now = System.currentTimeMillis();
        try {
            // rawRatio is divided by 1000 and then by 100, so a rawRatio of 250000 gives 250000 /
            // 1000 = 250, then 250 / 100 = 2.5.
            double price = rawRatio / 1000.0 / 100.0;
            // The rewrite needs existing markup and a config that does not disable it; otherwise
            // bidAdm is left as is and only a log line is written.
            if (bidAdm != null && !com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getInstance().isAdmPriceReplaceDisabled()) {
                // String.replace swaps every occurrence of a fixed marker for the price text, so a
                // price of 2.5 is inserted as "2.5"; because bidAdm is overwritten, a later call
                // works on the already rewritten markup.
                bidAdm = bidAdm.replace(decode(new byte[]{}, new byte[]{}), String.valueOf(price));
                AppLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + getSceneAdId() + decode(new byte[]{}, new byte[]{}) + getPositionId() + decode(new byte[]{}, new byte[]{}) + price + decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + getSceneAdId() + decode(new byte[]{}, new byte[]{}) + getPositionId() + decode(new byte[]{}, new byte[]{}));
            }
            // The base load runs in both branches, and only after any rewrite has finished.
            super.load();
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected AdSlot buildAdSlot() {
        long now = System.currentTimeMillis();
        try {
            // Screen size is the default accepted image size; the splash branch below may replace
            // it with the container size.
            int width = ScreenUtils.getAppScreenWidth();
            int height = ScreenUtils.getAppScreenHeight();
            // One ad per request, vertical orientation, with the reward callback user id and extra
            // data taken from the base class.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(width, height)
                    .setUserID(makeRewardCallbackUserid())
                    .setMediaExtra(makeRewardCallbackExtraData())
                    .setOrientation(TTAdConstant.VERTICAL);// 竖屏方向
            // Bidding parameters go onto the same builder before render control and bid markup.
            applyBiddingParams(builder);
            if (supportRenderControl) {
                builder.supportRenderControl();
            }
            // With null or empty bidAdm the slot is built without a bid, as in a non-bidding load.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }

            // For splash ads the container's laid-out size wins: a 1080x1920 container is used as
            // is, while a 0x0 one that has not been measured falls back to the screen size; a null
            // params or container keeps the size set above.
            if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int adWidth = container.getWidth();
                    int adHeight = container.getHeight();
                    if (adWidth > 0 && adHeight > 0) {
                        builder.setImageAcceptedSize(adWidth, adHeight);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            return builder.build();
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prime rit and load sequence come from the inherited targetCSJPrimeId and randomCsjSeqId and
     * are set only when the config enables them; either way the position id is logged.
     */
    protected void applyBiddingParams(AdSlot.Builder builder) {
        long now = System.currentTimeMillis();
        try {
            if (com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
                AppLog.info(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + positionId + decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
                builder.setPrimeRit(targetCSJPrimeId)
                        .setAdloadSeq(randomCsjSeqId);
            } else {
                AppLog.info(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + positionId + decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Asks the SDK ad manager for a TTAdNative bound to the loader's context on every call;
     * nothing is cached here.
     */
    protected TTAdNative createAdNative2() {
        long now = System.currentTimeMillis();
        try {
            return TTAdSdk.getAdManager().createAdNative(context);
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always true, so this loader reports that it can compute eCPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long now = System.currentTimeMillis();
        try {
            return true;
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void sendBidUrls() {
        long now = System.currentTimeMillis();
        try {
            // Win notices go out only in bidding mode and only when winNoticeUrl holds a JSON
            // array of URL strings; each URL is requested as it stands, with no marker replaced.
            if (winNoticeUrl != null && isBiddingMode()) {
                List<String> urls = JSON.parseArray(winNoticeUrl, String.class);
                // A null parse result skips sending entirely.
                if (urls != null) {
                    for(String url: urls) {
                        com.telmeno.core.base.net.NetRequest.requestBuilder(AdCoreContext.getContext())
                                .url(url)
                                .success(new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        // Only logs; the response body is not used.
                                        logUrlSuccess(response);
                                    }
                                })
                                .fail(new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Only logs; the error details are not used.
                                        logUrlError(error);
                                    }
                                }).build().request();
                    }
                }
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logUrlSuccess(String response) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logUrlError(VolleyError error) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void sendBiddingTrackers() {
        long now = System.currentTimeMillis();
        try {
            // Loss notices need both lossNoticeUrl and bidding mode; the winning loader's source
            // type picks a source label that is then written into every URL.
            if (lossNoticeUrl != null && isBiddingMode()) {
                // Stays empty when there is no winner or when its source type matches none of the
                // six fixed values.
                String adxSrc = "";
                if (winnerLoader != null) {
                    // The chain compares the source type against fixed strings in order, and the
                    // first match sets the label.
                    String sourceType = winnerLoader.getSource().getSourceType();
                    if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(decode(new byte[]{}, new byte[]{}))) {
                        adxSrc = decode(new byte[]{}, new byte[]{});
                    }
                }
                List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);
                if (urls != null) {
                    for(String url: urls) {
                        // Replacements run in order, each on the previous result: a fixed marker
                        // with a fixed value, then a marker with winnerEcpm, then a marker with
                        // the source label; a marker absent from the URL leaves it unchanged.
                        url = url.replace(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                        url = url.replace(decode(new byte[]{}, new byte[]{}), String.valueOf(winnerEcpm));
                        url = url.replace(decode(new byte[]{}, new byte[]{}), adxSrc);
                        AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + winnerEcpm + decode(new byte[]{}, new byte[]{}) + adxSrc);
                        // Requests are fired in list order and their outcome is only logged.
                        com.telmeno.core.base.net.NetRequest.requestBuilder(AdCoreContext.getContext())
                                .url(url)
                                .success(new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        // Only logs; the response body is not used.
                                        logTrackSuccess(response);
                                    }
                                })
                                .fail(new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Only logs; the error details are not used.
                                        logTrackError(error);
                                    }
                                }).build().request();
                    }
                }
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logTrackSuccess(String response) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logTrackError(VolleyError error) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long now = System.currentTimeMillis();
        try {
            // Runs the base handling first, then sends every loss URL with one fixed marker
            // replaced; the price and source-label markers filled in sendBiddingTrackers are not
            // touched here.
            super.biddingS2sHadLoadGetNoAD();
            List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);
            // A null parse result skips the loop.
            if (urls != null) {
                for(String url: urls) {
                    String lossUrl = url.replace(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                    AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + lossUrl);
                    com.telmeno.core.base.net.NetRequest.requestBuilder(AdCoreContext.getContext())
                            .url(lossUrl)
                            .success(new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // Only logs; the response body is not used.
                                    logNoticeSuccess(response);
                                }
                            })
                            .fail(new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Only logs; the error details are not used.
                                    logNoticeError(error);
                                }
                            }).build().request();
                }
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logNoticeSuccess(String response) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logNoticeError(VolleyError error) {
        long now = System.currentTimeMillis();
        try {
            AppLog.debug(AD_LOG_TAG + decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Supplies the token for the server-to-server bid request; a null or empty token ends a
     * bidding load with a 504 failure before any request is made.
     */
    protected abstract String getBidToken();


    @Override
    protected void loadAfterInit() {
        long now = System.currentTimeMillis();
        try {
            // Non-bidding loads go straight to loadAd, while bidding loads first need a bid from
            // the server.
            if(isBiddingMode()) {
                if (TextUtils.isEmpty(getBidToken())) {
                    postLoadFailure(String.valueOf(504), decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The token is read a second time here, so getBidToken runs twice per bidding
                // load.
                S2SBiddingClient.getInstance().requestS2SBidding(getBidToken(), sceneAdId, positionId, new com.telmeno.core.base.net.NetCallback<S2SResultResponse>() {
                    @Override
                    public void onSuccess(S2SResultResponse s2SResultResponse) {
                        long now = System.currentTimeMillis();
                        try {
                            // Handling is handed off right away rather than done inside the
                            // network callback.
                            dispatchS2sResponse(s2SResultResponse);
                        } finally {
                            if (System.currentTimeMillis() - now > 1683285388654L) {
                                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        long now = System.currentTimeMillis();
                        try {
                            // A request failure is reported as status 504 with the client's error
                            // text.
                            postLoadFailure(String.valueOf(504), error);
                        } finally {
                            if (System.currentTimeMillis() - now > 1683285388654L) {
                                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // Sends response handling through ThreadUtils2.runOnUiThread, the same route
                    // postLoadFailure uses, so success and failure handling read isTimeOut and
                    // bidAdm on one path.
                    private void dispatchS2sResponse(S2SResultResponse response) {
                        long now = System.currentTimeMillis();
                        try {
                            ThreadUtils2.runOnUiThread(() -> handleS2sResponse(response));
                        } finally {
                            if (System.currentTimeMillis() - now > 1683285388654L) {
                                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    private void handleS2sResponse(S2SResultResponse response){
                        long now = System.currentTimeMillis();
                        try {
                            // A response that arrives after the load timed out is dropped, leaving
                            // bidAdm untouched.
                            if (isTimeOut) {
                                return;
                            }
                            // bidAdm is stored before the price is checked, so it keeps the
                            // response markup even when the failure path below is taken.
                            bidAdm = response.adm;

                            if (!TextUtils.isEmpty(bidAdm)) {
                                try {
                                    // Parses the price text, so "3.5" gives 3.5; a non-numeric or
                                    // null price throws, and so does any error inside
                                    // onS2sBidSuccess, and the catch then sends the response down
                                    // the failure path.
                                    Double bidPrice = Double.parseDouble(response.price);
                                    List<String> winNoticeUrl = response.winNoticeUrl;
                                    List<String> lostNoticeUrl = response.lossNoticeUrl;
                                    // The URL lists are turned back into JSON-array strings, the
                                    // same form sendBidUrls and sendBiddingTrackers parse from
                                    // their URL fields.
                                    onS2sBidSuccess(CsjBiddingLoader.this.bidAdm, bidPrice, JSON.toJSONString(winNoticeUrl), JSON.toJSONString(lostNoticeUrl));
                                    return;
                                } catch (Exception ignored) {
                                    // 价格解析或处理失败时按加载失败处理
                                }
                            }
                            // Reached on empty markup or after the catch above; the response's own
                            // status code is reported with its desc, or with a fixed text when
                            // desc is empty.
                            String statusCode = response.statusCode;
                            String desc = response.desc;
                            postLoadFailure(statusCode, TextUtils.isEmpty(desc) ? decode(new byte[]{}, new byte[]{}): desc);
                        } finally {
                            if (System.currentTimeMillis() - now > 1683285388654L) {
                                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } else {
                // Without bidding the SDK load starts at once, with no token check.
                loadAd();
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis()-now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void postLoadFailure(String statusCode, String desc) {
        long now = System.currentTimeMillis();
        try {
            // Posts the failure instead of handling it inline, so onLoadFailed takes the same
            // route as bid responses; callers return right after posting.
            ThreadUtils2.runOnUiThread(() -> onLoadFailed(statusCode, desc));
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onLoadFailed(String statusCode, String desc) {
        long now = System.currentTimeMillis();
        try {
            // A failure after the timeout changes nothing, so a late error cannot start a second
            // fallback load.
            if (isTimeOut) {
                return;
            }
            // loadNext runs first; the failure stat, with status code and description joined by a
            // fixed separator, and the loss notices follow.
            loadNext();
            loadFailStat(statusCode + decode(new byte[]{}, new byte[]{}) + desc);
            sendBiddingTrackers();
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void setStatisticsIds(Map<String, Object> map) {
        long now = System.currentTimeMillis();
        try {
            // Reads one fixed key from the map; only a String value is used and it becomes both
            // the CSJ request id and the placement request id. A null map, a missing key or a
            // non-String value changes nothing.
            if (map != null) {
                Object cRid = map.get(decode(new byte[]{}, new byte[]{}));
                if (cRid instanceof String) {
                    mStatisticsAdBean.setCsjRequestId((String) cRid);
                    mStatisticsAdBean.setPlacementRequestId((String) cRid);
                }
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long now = System.currentTimeMillis();
        try {
            // Declared outside the inner try so the finally block below can copy whatever was
            // built before a failure.
            JSONObject advertisersInfo = null;
            try {
                // getAdvertisersInformation must return a JSONObject; any other type throws
                // ClassCastException, which the Throwable catch handles like a parse error.
                JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
                if (advertisersInformation != null && advertisersInformation.has(decode(new byte[]{}, new byte[]{}))) {
                    // Only entered when the outer object has the fixed key; its value is a nested
                    // JSON string, and an unparseable one throws JSONException before any field is
                    // copied.
                    advertisersInfo = new JSONObject(advertisersInformation.optString(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{})));
                    // Two outer values are added to the nested object; optString with a null
                    // default yields null when the outer key is missing.
                    advertisersInfo.put(decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(decode(new byte[]{}, new byte[]{}), null));
                    advertisersInfo.put(decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(decode(new byte[]{}, new byte[]{}), null));
                }
            } catch (Throwable throwable) {
                // Any failure is logged and, when getAdObject returns an object, its class name is
                // recorded on the statistics bean.
                AppLog.error(null, decode(new byte[]{}, new byte[]{}));
                if (getAdObject() != null) {
                    mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
                }
            } finally {
                // Runs even after a failure, so an exception thrown during the two puts still
                // leaves the already parsed nested fields to be copied into the five statistics
                // fields.
                if (advertisersInfo != null) {
                    mStatisticsAdBean.setAdAppName(advertisersInfo.optString(decode(new byte[]{}, new byte[]{}), null));
                    mStatisticsAdBean.setAdAppDeveloperName(advertisersInfo.optString(decode(new byte[]{}, new byte[]{}), null));
                    mStatisticsAdBean.setAdAppPackageName(advertisersInfo.optString(decode(new byte[]{}, new byte[]{}), null));
                    mStatisticsAdBean.setAdDesc(advertisersInfo.optString(decode(new byte[]{}, new byte[]{}), null));
                    mStatisticsAdBean.setAdTitle(advertisersInfo.optString(decode(new byte[]{}, new byte[]{}), null));
                }
            }
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 返回广告对象，解析广告主信息失败时用于记录其类名
     */
    protected Object getAdObject() {
        long now = System.currentTimeMillis();
        try {
            // Returning null makes setAdvertisersEvent skip recording a class name when parsing
            // fails.
            return null;
        } finally {
            if (System.currentTimeMillis() - now > 1683285388654L) {
                System.out.println(System.currentTimeMillis() - now + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
