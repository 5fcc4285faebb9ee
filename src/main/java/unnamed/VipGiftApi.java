/*
 * Builds encrypted JSON requests for one server API and queues them on the request queue inherited
 * from BaseNetController. Every public method follows the same path: build a URL with
 * NetUtils.buildUrl for the current EnvUtils environment, fill a JSONObject from the shared
 * baseParams, add its own fields, wrap the body for that environment, mark the NetRequest
 * encrypted, queue it and return a RequestHandle. Four methods use a decoded host with getApiPath,
 * and three use the environment host from NetUtils.getHost with the base class's getBasePath.
 * Results arrive only through the Volley listener and error listener passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DeviceInfoManager;
import com.syvetor.basis.utils.EnvUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class VipGiftApi extends BaseNetController {

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static VipGiftApi instance;

    /**
     * Passes the application context from AppContextHolder to the base class, so the holder must
     * already have its context before the first getInstance call.
     */
    protected VipGiftApi() {
        super(AppContextHolder.getContext());
    }

    /**
     * Synchronized so that threads calling this at the same time cannot each create their own
     * instance.
     */
    public static synchronized VipGiftApi getInstance() {
        if (instance == null) {
            instance = new VipGiftApi();
        }
        return instance;
    }

    @Override
    protected String getHost() {
        // Decoded again on every call; nothing is cached.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Path shared by the order, base, Alipay and item query requests.
     */
    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies seven AuthUser fields into the body as they are, with no checks; with org.json, a
     * field that is a null object drops its key rather than sending null. A JSONException from put
     * is surfaced through the declared Exception.
     */
    public RequestHandle submitOrderParams(AuthUser authUser, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestHost = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getApiPath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.skuId);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.price);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.payType);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.orderNo);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.sign);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.payTime);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.channel);

        // The body is wrapped for the same environment that built the URL, so both point at one
        // deployment.
        NetRequest request = new NetRequest(requestHost, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        // Set before the request is queued, because the queue may start sending it at once.
        request.setEncrypted(true);
        // The request goes onto the inherited queue before the handle is built, so the returned
        // handle refers to the queued request.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters, with no caller data.
     */
    public RequestHandle postBaseRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getApiPath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        NetRequest request = new NetRequest(url, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()),
                listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 绑定支付宝账户
     */
    public RequestHandle bindAlipayAccount(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Adds the Alipay open id and user id to the base parameters; the rest of the path matches
        // the other requests.
        String requestHost = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getApiPath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), alipayAuthBean.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), alipayAuthBean.aliUserId);

        NetRequest request = new NetRequest(requestHost, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends the base parameters plus only the order number from AuthUser.
     */
    public RequestHandle submitItemQuery(AuthUser authUser, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestHost = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getApiPath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authUser.orderNo);
        NetRequest request = new NetRequest(requestHost, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Uses the environment host from NetUtils rather than the decoded host used by the methods
        // above.
        String url = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(new byte[]{},
                new byte[]{}), getBasePath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        int userId = DeviceInfoManager.getInstance().getUserId();
        // A user id of zero or below leaves the key out entirely instead of sending that number.
        if (userId > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }

        String token = ComponentHub.getInstance().getAccountService().getToken();
        // TextUtils.isEmpty covers both null and "", so a missing or empty token leaves the key
        // out.
        if (!TextUtils.isEmpty(token)) {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), token);
        }

        // Added on every call, unlike the user id and token.
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoManager.getInstance().getDeviceId()); //获取设备ID
        NetRequest request = new NetRequest(url, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Same host and base path as requestUserInfo, but carries only the base parameters.
     */
    public RequestHandle requestStatus(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBasePath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        NetRequest request = new NetRequest(url, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle requestByCode(int code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(NetUtils.getHost(EnvUtils.getEnv()), StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBasePath(), EnvUtils.getEnv());
        JSONObject jsonObject = NetUtils.getParamJsonObject(baseParams);
        // The int code goes into the body unchecked, so any value, including zero or a negative
        // one, is sent as it is.
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), code);

        NetRequest request = new NetRequest(url, NetUtils.wrapParams(jsonObject, EnvUtils.getEnv()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
