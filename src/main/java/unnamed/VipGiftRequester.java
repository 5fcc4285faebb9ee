/*
 * Sends network requests through one shared controller. Each public method builds a URL from a
 * decoded path plus the controller's host and debug flag, and builds a JSON body from the base
 * parameters plus its own fields. It then marks the request encrypted, adds it to the inherited
 * request queue, and returns a handle the caller can keep. The base URL and all parameter keys
 * come from StringDecoder, and getInstance creates the single instance lazily with the application
 * context.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentHub.ApiProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ByteCompressor;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.GlobalConfig;
import com.syvetor.basis.utils.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class VipGiftRequester extends BaseNetController {

    /**
     * Volatile is needed for the double-checked locking below, so no thread can see a reference to
     * a partly constructed instance.
     */
    private static volatile VipGiftRequester instance;

    private VipGiftRequester() {
        super(AppContextHolder.getContext());
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static VipGiftRequester getInstance() {
        if (instance == null) {
            synchronized (VipGiftRequester.class) {
                if (instance == null) {
                    instance = new VipGiftRequester();
                }
            }
        }

        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends no body, because params is null. The path is the product id wedged between two decoded
     * segments.
     */
    public RequestHandle requestPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + NetUtils.getProductId(AppContextHolder.getContext())
                + StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugUtils.isDebug());
        NetRequest request = new NetRequest(url, null, listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Adds the local IP, device id and extra info to the base parameters before queuing.
     */
    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugUtils.isDebug());
        JSONObject params = NetUtils.getBaseParams(context);

        // Any exception in this block is only printed, and the request is still sent. It carries
        // whatever fields were added before the failure, so some or all of these keys may be
        // missing.
        try {
            String localIP = NetworkUtils.getLocalIp(context);
            // A null or empty IP is skipped, so its key is left out instead of being sent blank.
            if (!TextUtils.isEmpty(localIP)) {
                // compressed, then Base64-encoded
                byte[] deflaterValues = ByteCompressor.compress(localIP.getBytes(), 3);
                // NO_WRAP keeps the Base64 text on one line with no trailing newline. The bytes
                // are turned into a String using a charset name that is also decoded.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(deflaterValues, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String deviceId = ApiProvider.getInstance().getDeviceService().getDeviceId();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), GlobalConfig.getInstance().getExtraInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetRequest request = new NetRequest(url, NetUtils.wrapParams(params, DebugUtils.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters, with no fields of its own.
     */
    public RequestHandle requestWithCommonParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugUtils.isDebug());
        JSONObject params = NetUtils.getBaseParams(context);
        NetRequest request = new NetRequest(url, NetUtils.wrapParams(params, DebugUtils.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle requestWithValue(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugUtils.isDebug());
        JSONObject params = NetUtils.getBaseParams(context);

        // The value is stored as given. With org.json, a null value removes the key instead of
        // storing it.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        NetRequest request = new NetRequest(url, NetUtils.wrapParams(params, DebugUtils.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * The channel goes in as a string and the int as a JSON number, next to the base parameters.
     */
    public RequestHandle requestWithIntParam(int value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String channel = ChannelManager.getChannel(context);
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugUtils.isDebug());
        JSONObject params = NetUtils.getBaseParams(context);

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        NetRequest request = new NetRequest(url, NetUtils.wrapParams(params, DebugUtils.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
