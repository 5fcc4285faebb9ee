/*
 * Sends one server-to-server bidding request and hands the parsed result to a NetCallback. The
 * single instance is built lazily through a holder class, and it takes its context from
 * AdCoreContext. requestS2SBidding builds an S2SRequest holding one ad-lot string and posts it as
 * JSON. The network layer then calls the static handleResponse or handleError, which turn the
 * outcome into exactly one onSuccess or onFail call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.csjcore.bidding.entry.S2SRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * s2s加载类
 *
 */
public final class S2SBiddingClient extends com.telmeno.core.base.net.BaseNetController {


    /**
     * The JVM initialises the holder class on its first use, so the instance is created once, on
     * the first getInstance call, without explicit locking.
     */
    private static class InstanceHolder {
        private static final S2SBiddingClient INSTANCE = new S2SBiddingClient();
    }

    /**
     * Every call returns the same instance. The timing check around it only prints output.
     */
    public static S2SBiddingClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        S2SBiddingClient instance2 = InstanceHolder.INSTANCE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388671L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance2;
    }

    /**
     * The constructor reads AdCoreContext.getContext() when the instance is first created, so that
     * context must already be set by then.
     */
    private S2SBiddingClient() {
        super(AdCoreContext.getContext());
    }

    /**
     * tagId becomes the request's sdkToken. sourceTag and timeOut go into the one ad-lot entry.
     * The call returns at once, and the callback runs later from the network layer.
     */
    public final void requestS2SBidding(String tagId, String sourceTag, String timeOut, com.telmeno.core.base.net.NetCallback<S2SResultResponse> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        S2SRequest s2SRequest = new S2SRequest();
        s2SRequest.sdkToken = tagId;
        // The list always holds exactly one entry: the app id, the source tag and the timeout
        // joined by fixed decoded pieces.
        s2SRequest.adsLots = new ArrayList<>();
        s2SRequest.adsLots.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCoreContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeOut);
        // The endpoint is the shared host plus two decoded path pieces, built through
        // NetUtils.buildUrl.
        String url = com.telmeno.core.base.net.NetUtils.buildUrl(com.telmeno.core.base.net.NetUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request is serialised with fastjson and then re-parsed into org.json's JSONObject,
        // because the builder takes that type. If building or sending throws here, the exception
        // is dropped and the callback gets neither onSuccess nor onFail.
        try {
            com.telmeno.core.base.net.NetRequest.builder(this.mContext).url(url).json(new JSONObject(JSON.toJSONString(s2SRequest))).method(Request.Method.POST).success((com.android.volley.Response.Listener<JSONObject>) o -> handleResponse(callback, o)).fail((com.android.volley.Response.ErrorListener) error -> handleError(callback, error)).build().request();
        } catch (Exception e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388671L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求回来的结果
     */
    private static void handleResponse(com.telmeno.core.base.net.NetCallback listener, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        // The raw JSON reply is mapped onto S2SResultResponse. A null result is reported through
        // onFail with a fixed decoded message.
        S2SResultResponse resultResponse = JSON.parseObject(response.toString(), S2SResultResponse.class);
        if (resultResponse == null) {
            listener.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285388671L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Only a non-null parsed response reaches onSuccess.
        listener.onSuccess(resultResponse);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1683285388671L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 错误
     */
    private static void handleError(com.telmeno.core.base.net.NetCallback listener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // The Volley error message is passed on as it is, so the callback may receive null.
        listener.onFail(volleyError.getMessage());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388671L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285388671L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This client returns null as its function name.
        return null;
    }

}
