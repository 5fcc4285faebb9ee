/*
 * Posts one match event. The three fields of a TestMatchBean are copied as plain values into the
 * base parameter object, and the wrapped result is queued as an encrypted NetRequest with the
 * default retry policy. A lazily created singleton shares the inherited request queue.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class EventApi extends com.syvetor.basis.net.BaseNetModel  {

    private static volatile EventApi instance;

    /**
     * Protected, but getInstance always creates a plain EventApi.
     */
    protected EventApi() {
        super(AppContextHolder.getApplication());
    }
    public static EventApi getInstance() {
        if (instance == null) {
            synchronized (EventApi.class) {
                if (instance == null) {
                    instance = new EventApi();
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
     * eventBean must be non-null. A failing put throws before anything is queued.
     */
    public RequestHandle post(TestMatchBean eventBean, Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugUtils.isDebug());

        // 构建请求体
        JSONObject reqJson = NetUtils.getBaseParams(context);

        reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBean.matchState);
        reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBean.owner);
        reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBean.testName);

        NetRequest request = new NetRequest(
                url,
                NetUtils.wrapParams(reqJson, DebugUtils.isDebug()),
                listener,
                errorListener
        );
        // The fields are sent as plain values, not compressed like EncryptedRequestManager's
        // payload.
        request.setEncrypted(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
