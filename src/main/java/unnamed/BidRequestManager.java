package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the ad server for a Kuaishou bid with the SDK's bid request token; answers a {@link BidResponse}.
 */
public final class BidRequestManager extends BaseNetController {

    /**
     * Holder idiom: the instance is created on the first getInstance call. JVM class
     * initialisation makes that happen once.
     */
    private static final class InstanceHolder {
        private static final BidRequestManager INSTANCE = new BidRequestManager();
    }

    private BidRequestManager() {
        super(AdCoreContext.getApplication());
    }

    public static BidRequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Posts the token and position id as JSON. If building the body fails, the callback gets
     * onFail at once and no request is sent.
     */
    public void requestBid(String bidToken, String positionId, NetCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", bidToken);
            body.put("positionId", positionId);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        String url = NetUtils.buildUrl(getHost(), getFunName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(url).json(body).method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) response -> onResponse(callback, response))
                .fail((Response.ErrorListener) error -> onError(callback, error))
                .build().request();
    }

    @SuppressWarnings("unchecked")
    private static void onResponse(NetCallback callback, JSONObject response) {
        // The response is parsed into BidResponse. A null parse result goes to onFail, never to
        // onSuccess with null.
        BidResponse bidResponse = JSON.parseObject(response.toString(), BidResponse.class);
        if (bidResponse == null) {
            callback.onFail("empty bid response");
        } else {
            callback.onSuccess(bidResponse);
        }
    }

    private static void onError(NetCallback callback, VolleyError error) {
        // A network or HTTP error is passed to the callback as its message text only.
        callback.onFail(error.getMessage());
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
