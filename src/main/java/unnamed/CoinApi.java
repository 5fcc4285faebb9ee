/*
 * Declares an asynchronous coin service contract in which no method returns a value. Each method
 * instead reports success through a CallBackListener and failure through a CallBackErrorListener.
 * Results arrive either as typed beans (UserCoinInfo, CoinConfig, OperateCoinInfo, CommonResp) or
 * as raw org.json JSONArray and JSONObject values that callers must read themselves.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Package-private, so only types in this package can implement or call it directly.
 */
interface CoinApi {

    void getUserCoinInfo(String code, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener);

    void getCoinRecords(String code, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * Unlike getCoinConfig, this takes no code and delivers a whole list through one callback.
     */
    void getCoinConfigs(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener);

    void getCoinConfig(String code, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener);

    void operateCoin(int type, String code, String info, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    /**
     * amount is a boxed Double, so callers may pass null; the interface itself sets no rule for
     * that case.
     */
    void submitCoinDetail(String code, int type, Double amount, String extra, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    /**
     * Same shape as submitCoinDetail without the extra string.
     */
    void submitCoinRecord(String code, int type, Double amount, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void submitCoinStatus(String code, String value, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    void requestWithCount(String code, int count, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener);

    void getCoinHistory(String code, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void getCoinList(String code, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);
}
