/*
 * Singleton that sends coin and withdrawal requests and hands the results back through caller
 * callbacks. Each public CoinApi method wraps its request in runAfterLogin, which runs it at once
 * when the user service already holds a Wx user id, and otherwise starts loginByAdHead and runs it
 * after that login either succeeds or fails. The private request methods pass coin calls to
 * coinClient and withdrawal or account-binding calls to withdrawClient, each with a pair of
 * lambdas or listeners that parse the JSONObject response or forward the VolleyError. Every
 * outcome goes through postSuccess or postError, which move delivery onto the UI thread through
 * ThreadUtils2. The two binding flows may first open a Wx or Ali login when the account is not yet
 * bound.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdCacheManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币相关
 */
public class CoinManager implements CoinApi {

    /**
     * Both network clients are built once, when the singleton is first created, from whatever
     * AdCoreContext.getContext() returns at that moment. They live as long as the instance, so
     * every request shares the same two controllers.
     */
    private final CoinNetController coinClient = new CoinNetController(AdCoreContext.getContext());
    private final WithdrawNetController withdrawClient = new WithdrawNetController(AdCoreContext.getContext());

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only on the
     * first read of INSTANCE, and class initialization runs once even under concurrent calls. No
     * explicit locking is needed.
     */
    private static class SingletonHolder {
        private static final CoinManager INSTANCE = new CoinManager();
    }

    /**
     * The first call triggers SingletonHolder initialization and thus construction of both network
     * clients; later calls return the same object.
     */
    public static CoinManager getInstance() {
        long startTime = System.currentTimeMillis();
        CoinManager instance = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
        return instance;
    }

    /**
     * Gate used by every public method. The runnable runs synchronously on the caller's thread
     * when a Wx user id is present, or later from the login callback otherwise. If ServiceManager
     * returns no IUserService, the runnable never runs, so neither the caller's success nor error
     * callback is ever invoked.
     */
    private void runAfterLogin(Runnable r) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            // A non-null user id is the only test for being logged in here; a result object with a
            // null id takes the login path, the same as a missing result.
            if (wxUserLoginResult != null && wxUserLoginResult.getUserId() != null) {
                r.run();
            } else {
                // Both the success and the error lambda run r, so the pending request is sent
                // whatever the login outcome is. A failed login is therefore reported, if at all,
                // by the request's own error path and not by this method.
                userService.loginByAdHead(result -> runOnLoginSuccess(r, result), error -> runOnLoginError(r, error));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Ignores the VolleyError and simply runs the queued request; its only role is to keep the
     * request moving after a failed login.
     */
    private static void runOnLoginError(Runnable r, VolleyError error) {
        long startTime = System.currentTimeMillis();
        r.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387548L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Ignores the login result and runs the queued request; it has the same effect as
     * runOnLoginError, so both login outcomes behave alike.
     */
    private static void runOnLoginSuccess(Runnable r, WxUserLoginResult result) {
        long startTime = System.currentTimeMillis();
        r.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387548L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    //接口金币相关
    @Override
    public void getCoinConfigs(CallBackListener<List<CoinConfig>> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // The lambda captures both callbacks, and the login step may delay its execution until
        // loginByAdHead reports back.
        runAfterLogin(() -> requestCoinConfigs(errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Uses raw Volley listeners, so the response arrives as Object and is cast to JSONObject; a
     * response of any other type would make the cast throw inside onResponse.
     */
    private void requestCoinConfigs(CallBackErrorListener err, CallBackListener success) {
        long startTime = System.currentTimeMillis();
        coinClient.fetchDefault(new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object param) {
                long startTime = System.currentTimeMillis();
                // Casts and delegates, keeping the parsing in handleResponse.
                handleResponse((JSONObject) param);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387544L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // optString yields an empty string when the key is absent, so parsing then
                // receives empty text instead of failing at the lookup. Unlike the single-config
                // path below, there is no null check before the parsed list is delivered to the
                // success callback.
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // fastjson maps each element of the JSON array text onto a CoinConfig.
                List<CoinConfig> coinConfigs = JSON.parseArray(data, CoinConfig.class);
                postSuccess(coinConfigs, err, success);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387544L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // Network failures go straight to postError, which converts them to CommonResp on
                // the UI thread.
                postError(error, err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387545L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387548L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void getCoinConfig(String taskId, CallBackListener<CoinConfig> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same login gate as getCoinConfigs; taskId is captured by the lambda and sent as the
        // single request parameter.
        runAfterLogin(() -> requestCoinConfig(taskId, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestCoinConfig(String taskId, CallBackErrorListener err, CallBackListener success) {
        long startTime = System.currentTimeMillis();
        // fetchWithParam is the parameterized counterpart of fetchDefault; the listener again
        // receives a raw Object that must be a JSONObject.
        coinClient.fetchWithParam(taskId, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object param) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) param);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387545L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // optJSONObject returns null both when the key is missing and when its value is
                // not a JSON object, and the next check treats both cases as errors.
                JSONObject dataObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (dataObj == null) {
                    // A bare VolleyError carries no network response, so the error callback
                    // receives whatever CommonResp.dealByVolleyError builds for an empty error.
                    // The return skips the parsing below and the timing block at the end of this
                    // method.
                    postError(new VolleyError(), err);
                    return;
                }
                // The object is turned back into text and reparsed by fastjson so that it binds
                // onto the CoinConfig bean.
                CoinConfig config = JSON.parseObject(dataObj.toString(), CoinConfig.class);
                postSuccess(config, err, success);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387545L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                postError(error, err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387545L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387548L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void submitCoinDetail(String taskId, int envType, Double extraCoin, String adInfoId, CallBackListener<OperateCoinInfo> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Looks up cached ad statistics by id so that ad fields can travel with the coin record.
        StatisticsAdBean adInfo = AdCacheManager.getInstance().get(adInfoId);
        // If either the id or the cached entry is null, the record is sent without any ad fields
        // through requestOperateCoin.
        if (adInfoId == null || adInfo == null) {
            runAfterLogin(() -> requestOperateCoin(taskId, envType, extraCoin, errorCallback, successCallback));
        } else {
            // The ad fields are copied out here, on the caller's thread, and captured by the
            // lambda as values, so the request sends this snapshot even if the cache entry changes
            // while login is pending. The ad position type is converted to a String because
            // requestOperateCoinWithAd takes it as text.
            String positionId = adInfo.getPlacementId();
            String adPositionType = String.valueOf(adInfo.getAdPositionType());
            double ecpm = adInfo.getTrueEcpm();
            String adExchange = adInfo.getSourceId();
            String adPosition = adInfo.getAdPosId();
            runAfterLogin(() -> requestOperateCoinWithAd(taskId, envType, extraCoin, adInfoId, ecpm, positionId, adPositionType, adExchange, adPosition, errorCallback, successCallback));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestOperateCoin(String taskId, int envType, Double extraCoin, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // Sends the record through postEncryptedRecord; the response lambda parses it into
        // OperateCoinInfo, and the error lambda forwards the VolleyError unchanged.
        coinClient.postEncryptedRecord(taskId, envType, extraCoin, json -> handleOperateCoinResponse(errorCallback, successCallback, json), error -> handleOperateCoinError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Shared parsing shape for coin operations: the main object is read from one decoded key as a
     * string and bound to OperateCoinInfo, and a second decoded key may hold a nested object whose
     * numeric field overrides the actual coin amount.
     */
    private void handleOperateCoinResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo info = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (coinObj != null) {
            // optDouble falls back to -1 when the field is absent or not numeric. For example, a
            // nested object that lacks the field sets actualCoin to -1, while a missing nested
            // object leaves the value parsed from the main object untouched.
            double coin = coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            info.setActualCoin(coin);
        }
        // The result reaches the caller only through postSuccess, so it is delivered on the UI
        // thread.
        postSuccess(info, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387548L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleOperateCoinError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Error handling keeps the original VolleyError so that CommonResp.dealByVolleyError can
        // inspect the network response later.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Package-private, unlike the other request methods. All ad values arrive as the snapshot
     * captured in submitCoinDetail, and ecpm is a primitive double, so it cannot be null.
     */
    void requestOperateCoinWithAd(String taskId, int envType, Double extraCoin, String adInfoId, double ecpm, String positionId, String adPositionType, String adExchange, String adPosition, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // postEncryptedDetail receives the coin fields plus the five ad fields in the order shown;
        // the callbacks use the same parse-and-override handling as the request without ad data.
        coinClient.postEncryptedDetail(taskId, envType, extraCoin, adInfoId, ecpm, positionId, adPositionType, adExchange, adPosition,
                json -> handleOperateCoinWithAdResponse(errorCallback, successCallback, json),
                error -> handleOperateCoinWithAdError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleOperateCoinWithAdResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Identical to handleOperateCoinResponse: data string to OperateCoinInfo, then an optional
        // actual-coin override that defaults to -1 when the field is missing.
        OperateCoinInfo info = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (coinObj != null) {
            // The -1 default means a nested object without a numeric field yields actualCoin of -1
            // rather than keeping the parsed value.
            double coin = coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            info.setActualCoin(coin);
        }
        postSuccess(info, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleOperateCoinWithAdError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Forwards the failure unchanged to the UI-thread error path.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void submitCoinRecord(String taskId, int envType, Double extraCoin, CallBackListener<OperateCoinInfo> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Takes the same arguments as the no-ad branch of submitCoinDetail but sends them through
        // requestCoinOperation, which calls postRecord instead of postEncryptedRecord.
        runAfterLogin(() -> requestCoinOperation(taskId, envType, extraCoin, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestCoinOperation(String taskId, int envType, Double extraCoin, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // postRecord takes the same taskId, envType and extraCoin as the encrypted variant, and
        // its response is parsed by handleCoinOperationResponse.
        coinClient.postRecord(taskId, envType, extraCoin, json -> handleCoinOperationResponse(errorCallback, successCallback, json), error -> handleCoinOperationError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleCoinOperationResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Same two-key parsing as the other coin-operation handlers, with OperateCoinInfo from the
        // data string and an optional override of actualCoin.
        OperateCoinInfo info = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (coinObj != null) {
            // A nested object whose field is missing produces an actualCoin of -1; for example
            // {nested: {}} gives -1, while an absent nested object skips the override.
            double coin = coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            info.setActualCoin(coin);
        }
        postSuccess(info, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleCoinOperationError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the VolleyError is posted to the UI thread for conversion.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void requestWithCount(String taskId, int count, CallBackListener<JSONObject> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // The count is passed on as the int amount for postIntParam; the caller receives the raw
        // response object without any parsing.
        runAfterLogin(() -> requestCoinAction(taskId, count, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestCoinAction(String taskId, int amount, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // postIntParam sends taskId with the integer amount; both outcomes are routed through the
        // handlers below.
        coinClient.postIntParam(taskId, amount, json -> handleCoinActionResponse(errorCallback, successCallback, json), error -> handleCoinActionError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleCoinActionResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The entire JSONObject is handed to the success callback as is, so the caller must pick
        // out the fields it needs.
        postSuccess(response, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleCoinActionError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the VolleyError is forwarded to the UI-thread error path.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void getUserCoinInfo(String taskId, CallBackListener<UserCoinInfo> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Reads the user's coin summary after the login gate; the result is bound to UserCoinInfo.
        runAfterLogin(() -> requestUserCoinInfo(taskId, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestUserCoinInfo(String taskId, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // postEncryptedParam sends only taskId; its response is parsed by
        // handleUserCoinInfoResponse.
        coinClient.postEncryptedParam(taskId, json -> handleUserCoinInfoResponse(errorCallback, successCallback, json), error -> handleUserCoinInfoError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleUserCoinInfoResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optString returns an empty string when the key is missing, and that text goes straight
        // to fastjson with no null or empty check before delivery.
        String dataStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserCoinInfo info = JSON.parseObject(dataStr, UserCoinInfo.class);
        // Whatever parseObject returns, including null, is passed on to the success callback.
        postSuccess(info, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleUserCoinInfoError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the original VolleyError goes to the UI-thread error path.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void getCoinRecords(String taskId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Reads a JSON array of coin entries from coinClient.postParam and returns it without
        // mapping it to beans.
        runAfterLogin(() -> requestUserCoinList(taskId, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestUserCoinList(String taskId, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // postParam sends taskId alone; its response is reduced to a JSONArray by the handler
        // below.
        coinClient.postParam(taskId, json -> handleUserCoinListResponse(errorCallback, successCallback, json), error -> handleUserCoinListError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleUserCoinListResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optJSONArray returns null when the key is missing or its value is not an array, and that
        // null is then delivered through the success callback, not the error callback.
        JSONArray dataArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(dataArr, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleUserCoinListError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the VolleyError is forwarded unchanged.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void getCoinHistory(String taskId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // This method is served by withdrawClient.fetchWithdrawList, not by coinClient, and the
        // result is the raw array under the decoded key.
        runAfterLogin(() -> requestWithdrawList(taskId, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestWithdrawList(String taskId, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // fetchWithdrawList sends taskId; the response array is extracted by
        // handleWithdrawListResponse.
        withdrawClient.fetchWithdrawList(taskId, json -> handleWithdrawListResponse(errorCallback, successCallback, json), error -> handleWithdrawListError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWithdrawListResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A missing or non-array value yields null, and the caller receives that null as a
        // successful result.
        JSONArray dataArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(dataArr, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWithdrawListError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the VolleyError goes to postError.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    @Override
    public void getCoinList(String taskId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Served by withdrawClient.fetchWithdrawRecords; like getCoinHistory, it returns the raw
        // JSONArray.
        runAfterLogin(() -> requestWithdrawRecords(taskId, errorCallback, successCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestWithdrawRecords(String taskId, CallBackErrorListener errorCallback, CallBackListener successCallback) {
        long startTime = System.currentTimeMillis();
        // fetchWithdrawRecords sends taskId; the response array is extracted by
        // handleWithdrawRecordsResponse.
        withdrawClient.fetchWithdrawRecords(taskId, json -> handleWithdrawRecordsResponse(errorCallback, successCallback, json), error -> handleWithdrawRecordsError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWithdrawRecordsResponse(CallBackErrorListener errorCallback, CallBackListener successCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Same extraction as the other list handlers: null when the key is missing or not an
        // array, delivered as success.
        JSONArray dataArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(dataArr, errorCallback, successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWithdrawRecordsError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Failure path: the VolleyError is forwarded unchanged.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    // 微信绑定和提现相关
    @Override
    public void submitCoinStatus(String taskId, String wechatId, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Two login layers apply here: runAfterLogin first ensures a user id, then
        // ensureWxLoginAndBind ensures a bound Wx account before submitting.
        runAfterLogin(() -> ensureWxLoginAndBind(taskId, wechatId, callback, errorCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * This runs only from inside runAfterLogin, which calls its runnable only after finding a
     * non-null IUserService, so getService is not null-checked again here. When a Wx account is
     * already bound, the submit happens right away; otherwise it waits for the Wx authorization
     * result.
     */
    private void ensureWxLoginAndBind(String taskId, String wechatId, CallBackListener callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            requestWxBind(taskId, wechatId, callback, errorCallback);
        } else {
            // Starts the Wx login with the application context; only onWxLoginAuthorizeResult
            // continues the flow.
            AdCoreContext.loginWx(AdCoreContext.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    long startTime = System.currentTimeMillis();
                    // A result code of 0 counts as authorized and the submit proceeds; a null
                    // result or any other code ends the flow with a VolleyError built from the
                    // decoded message.
                    if (result != null && result.getResultCode() == 0) {
                        requestWxBind(taskId, wechatId, callback, errorCallback);
                    } else {
                        postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorCallback);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387545L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsed + message);
                    }
                }

                @Override
                public void loginCallback(WxUserLoginResult result) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387545L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsed + message);
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387545L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsed + message);
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestWxBind(String taskId, String wechatId, CallBackListener callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // submitWxWithdraw sends taskId and wechatId; both outcomes route through the Wx bind
        // handlers.
        withdrawClient.submitWxWithdraw(taskId, wechatId, json -> handleWxBindResponse(errorCallback, callback, json), error -> handleWxBindError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWxBindResponse(CallBackErrorListener errorCallback, CallBackListener callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optInt falls back to -2 when the code field is missing or not numeric, so a response
        // without it reaches the caller as CommonResp(-2, "").
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        // Any server code, success or not, is delivered through the success callback with an empty
        // message; the caller must inspect the code to tell a rejected request from an accepted
        // one.
        CommonResp resp = new CommonResp(code, "");
        postSuccess(resp, errorCallback, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleWxBindError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Only transport-level failures reach the error callback here; server-side rejections
        // arrive as a code in handleWxBindResponse.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    //支付宝和微信账号绑定以及提现相关
    @Override
    public void operateCoin(int envType, String taskId, String wechatId, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same two-stage gate as submitCoinStatus, with envType choosing which account type must
        // be bound first.
        runAfterLogin(() -> ensureLoginAndBind(envType, taskId, wechatId, callback, errorCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * envType 1 requires a bound Wx account and envType 2 a bound Ali account. For any other
     * value, both branches are skipped, nothing is sent and neither callback fires.
     */
    private void ensureLoginAndBind(int envType, String taskId, String wechatId, CallBackListener callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (envType == 1) {
            if (userService.hasBindWxInfo()) {
                requestBind(envType, taskId, wechatId, callback, errorCallback);
            } else {
                // Wx authorization for envType 1; success resubmits through requestBind with the
                // same envType so the server receives the original type.
                AdCoreContext.loginWx(AdCoreContext.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        long startTime = System.currentTimeMillis();
                        // Result code 0 means authorized; a null result or a non-zero code posts
                        // an error with the decoded message and nothing is sent.
                        if (result != null && result.getResultCode() == 0) {
                            requestBind(envType, taskId, wechatId, callback, errorCallback);
                        } else {
                            postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorCallback);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285387546L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + message);
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult result) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285387546L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + message);
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285387546L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + message);
                        }
                    }
                });
            }
        } else if (envType == 2) {
            // envType 2 checks the Ali binding rather than the Wx one, but still passes wechatId
            // through to requestBind unchanged.
            if (userService.hasBindAliInfo()) {
                requestBind(envType, taskId, wechatId, callback, errorCallback);
            } else {
                // The Ali login needs a foreground Activity, unlike the Wx login, which uses the
                // application context. Without one, the flow posts an error and returns early,
                // running its own copy of the timing block because the return skips the one at the
                // end of the method.
                if (ActivityUtils.getTopActivity() == null) {
                    postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorCallback);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387547L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsed + message);
                    }
                    return;
                }
                // getTopActivity is read a second time, so the Activity passed here is whichever
                // is on top at this moment.
                AdCoreContext.loginAli(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult result) {
                        long startTime = System.currentTimeMillis();
                        // Any successful Ali login goes on to submit, without checking the
                        // contents of AliLoginResult.
                        requestBind(envType, taskId, wechatId, callback, errorCallback);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285387546L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + message);
                        }
                    }

                    @Override
                    public void onLoginFailure(String reason) {
                        long startTime = System.currentTimeMillis();
                        // The error message is the decoded prefix followed by the failure reason,
                        // so the reason text reaches dealByVolleyError inside the error's message.
                        postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason), errorCallback);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285387546L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + message);
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void requestBind(int envType, String taskId, String wechatId, CallBackListener callback, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // submitWithdraw gets envType as well, which is the only difference from submitWxWithdraw
        // on the Wx-only path.
        withdrawClient.submitWithdraw(envType, taskId, wechatId, json -> handleBindResponse(errorCallback, callback, json), error -> handleBindError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleBindResponse(CallBackErrorListener errorCallback, CallBackListener callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Same code extraction as the Wx bind: -2 when the field is absent, and the code is always
        // delivered through the success callback.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        CommonResp resp = new CommonResp(code, "");
        postSuccess(resp, errorCallback, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private void handleBindError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Transport failures only; rejections from the server come back as a code in
        // handleBindResponse.
        postError(error, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    // 公共函数
    private void postError(VolleyError error, CallBackErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Delivery is always posted through ThreadUtils2.runOnUiThread, so callers may touch views
        // inside their error callback, whichever thread the network response arrived on.
        ThreadUtils2.runOnUiThread(() -> notifyError(errorCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    private static void notifyError(CallBackErrorListener errorCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // A null errorCallback silently drops the error; the conversion through
        // CommonResp.dealByVolleyError runs only when someone is listening.
        if (errorCallback != null) {
            CommonResp respInfo = CommonResp.dealByVolleyError(error);
            errorCallback.onError(respInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Posts delivery to the UI thread just as postError does; the generic T ties the data type to
     * the callback type at the call sites.
     */
    private <T> void postSuccess(T data, CallBackErrorListener errorCallback, CallBackListener<T> successCallback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnUiThread(() -> notifySuccess(successCallback, data));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

    /**
     * Raw CallBackListener, so any data object is accepted here, and type agreement depends on the
     * caller; a null callback drops the result.
     */
    private static void notifySuccess(CallBackListener callback, Object data) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onSuccess(data);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387547L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
    }

}
