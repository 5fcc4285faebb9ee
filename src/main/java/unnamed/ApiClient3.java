/*
 * Sends an event report (code, description, priority) as an encrypted POST through one lazily
 * created shared network controller. getInstance builds that instance. postRequest builds the URL
 * from the host and the current time, fills a parameter object seeded with productId, and wraps it
 * with the time into a request body. It then queues the request on the inherited requestQueue and
 * returns a handle to it.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient3 extends BaseNetController {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ApiClient3 instance;

    private ApiClient3() {
        super(AppContextHolder.getContext());
    }

    /**
     * The first check skips the lock once the instance exists; the second check, under the class
     * lock, keeps two threads racing on the first call from each creating one.
     */
    public static ApiClient3 getInstance() {
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postRequest(String eventCode, String eventDesc, int priority, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), TimeUtils.currentTime());
        JSONObject params = NetUtils.createParams(productId);
        // If any JSONObject.put throws JSONException, it leaves through the throws clause before
        // the request is queued, so nothing is sent.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDesc);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
        NetRequest postRequest = new NetRequest(requestUrl, NetUtils.buildRequestData(params, TimeUtils.currentTime()), listener, errorListener);
        postRequest.setEncrypted(true);
        // Queuing dispatches the request asynchronously, so results arrive later via the listener
        // or errorListener.
        requestQueue.add(postRequest);
        return RequestHandle.of(postRequest);
    }
}
