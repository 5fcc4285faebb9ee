/*
 * Sends report requests whose payload JSON is stamped with app id, Android ID and current time,
 * then compressed, Base64-encoded and put as one field into the base parameter object. The wrapped
 * parameters go into a NetRequest marked encrypted on the inherited request queue, and a handle to
 * it is returned. sendEncrypted also adds the request flag from AppSettings and keeps the default
 * retry policy. sendWithTimeout adds no flag and allows one 5-second attempt.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.basis.utils.ByteCompressor;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 上报请求管理器：请求体压缩后再做 Base64 编码
 */
public class EncryptedRequestManager extends com.syvetor.basis.net.BaseNetModel {

    /**
     * Volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile EncryptedRequestManager instance;

    private EncryptedRequestManager() {
        super(AppContextHolder.getApplication());
    }

    public static EncryptedRequestManager getInstance() {
        if (instance == null) {
            synchronized (EncryptedRequestManager.class) {
                if (instance == null) {
                    instance = new EncryptedRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 压缩后 Base64 编码，失败时返回原始 JSON 字符串
     */
    private String encryptPayload(JSONObject object) {
        // This is an alias, not a copy: the caller's JSONObject gains the three stamp fields.
        JSONObject modified = object;
        try {
            // 添加 app id、设备 id 和时间戳
            modified.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.APP_ID);
            modified.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetUtils.getAndroidId(context));
            modified.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // Compression level 3 is passed. getBytes() uses the platform default charset.
            byte[] compressedData = ByteCompressor.compress(modified.toString().getBytes(),3);

            // NO_WRAP keeps the Base64 text on a single line for embedding as a JSON value.
            String base64Data = new String(Base64.encode(compressedData,Base64.NO_WRAP), StandardCharsets.UTF_8);
            return base64Data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the same field carries plain JSON text instead of Base64. It may hold only
        // some of the stamp fields if a put failed.
        return modified.toString();
    }

    /**
     * 发送加密请求
     */
    public RequestHandle sendEncrypted(JSONObject payload,
                                               Response.Listener<JSONObject> listener,
                                               Response.ErrorListener errorListener)
            throws Exception
    {
        // The URL combines a decoded path, this model's service name and the debug flag.
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugUtils.isDebug());

        // 构建请求体
        JSONObject reqJson = NetUtils.getBaseParams(context);
        // 设置请求标志字段
        int value = AppSettings.getInstance().getRequestFlag();
        // The flag goes into the caller's payload before encoding, so it travels inside the
        // compressed data.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload(payload));

        NetRequest request = new NetRequest(
                url,
                NetUtils.wrapParams(reqJson, DebugUtils.isDebug()),
                listener,
                errorListener
        );

        request.setEncrypted(true);
        // Queued asynchronously; the result arrives through listener or errorListener.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle sendWithTimeout(JSONObject object,
                                                 Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener)
            throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugUtils.isDebug());

        JSONObject requestJson = NetUtils.getBaseParams(context);
        String encryptedData = encryptPayload(object);
        requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedData);

        // 发送加密请求
        NetRequest request = new NetRequest(
                url,
                NetUtils.wrapParams(requestJson, DebugUtils.isDebug()),
                listener,
                errorListener
        );

        // Marked encrypted like sendEncrypted's request, but its payload has no request flag.
        request.setEncrypted(true);
        // 5 秒超时，不重试
        request.setRetryPolicy((new DefaultRetryPolicy(5000, 0, 0.0F)));
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
