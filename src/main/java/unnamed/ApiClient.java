/*
 * Sends the ad core's network requests through one shared client built on BaseNetController.
 * sendRequest builds a body from the product id, the channel and an optional function name, then
 * sends it to the URL from getUrl. The reply reaches the caller's listeners through parseResponse,
 * or through deliverError on failure. postJson POSTs a JSON object to a URL built from a fixed
 * body and only logs the outcome. The client is created with the application from AdCoreContext,
 * so that must be available before the first getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.StringNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseNetController {

    /**
     * Returns the single instance held by SingletonHolder; the JVM initializes the holder class
     * once, on first access, so creation is lazy and happens only once even with concurrent
     * callers.
     */
    public static ApiClient getInstance() {
        long startTime = System.currentTimeMillis();
        ApiClient instance = SingletonHolder.INSTANCE;
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }
    /**
     * Protected so other code goes through getInstance rather than making extra clients.
     */
    protected ApiClient() {
        super(AdCoreContext.getApplication());
    }

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The URL always carries getFunName's value, not the funName given to sendRequest; that value
     * travels inside postBody instead.
     */
    @Override
    protected String getUrl(String postBody) {
        long startTime = System.currentTimeMillis();
        String url = NetUtils.buildUrl(NetUtils.getHost(), getFunName(), postBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
    /**
     * 拼接完整url发送请求
     */
    public void sendRequest(String funName, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The active channel wins; the default is used only when it is null or empty.
        String channel = AdCoreContext.getActiveChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = AdCoreContext.getDefaultChannel();
        }
        String postBody = StringDecoder.decode(new byte[]{},
                new byte[]{}) + AdCoreContext.getParams().getProductId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + channel;
        // A null or empty funName leaves the body with just the product and channel parts.
        if (!TextUtils.isEmpty(funName)) {
            postBody += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + funName;
        }
        ((StringNetRequest) StringNetRequest.builder(AdCoreContext.getApplication())
                .url(getUrl(postBody))
                .success((Response.Listener<String>) response -> {
                    // The raw string goes to parseResponse, which decides whether the caller sees
                    // success or an error.
                    parseResponse(responseListener, errorListener, response);
                })
                .fail((Response.ErrorListener) error -> {
                    deliverError(errorListener, error);
                })
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A string that is not valid JSON, or that lacks the expected inner object, is reported as an
     * error, so the caller gets exactly one of its two callbacks.
     */
    private static void parseResponse(Response.Listener responseListener, Response.ErrorListener errorListener, String responseStr) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // optJSONObject returns null rather than throwing when the key is missing or not an
            // object, which the null check below relies on.
            JSONObject response = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (response != null) {
                responseListener.onResponse(response);
            } else {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the transport error to the caller's listener unchanged.
     */
    private static void deliverError(Response.ErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        errorListener.onErrorResponse(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 客户端直接通过post上报数据
     */
    public void postJson(String tid, String uid, String actionType) {
        long startTime = System.currentTimeMillis();
        // Here the URL's body is a fixed decoded value; the report itself goes in the JSON
        // payload.
        String postUrl = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {
            JSONObject postDataObj = new JSONObject();
            postDataObj.put( StringDecoder.decode(new byte[]{},
                    new byte[]{}), tid);
            // uid is optional and its key is left out when uid is null or empty, while tid and
            // actionType are always put.
            if (!TextUtils.isEmpty(uid)) {
                postDataObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uid);
            }
            postDataObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), actionType);

            requestBuilder().url(postUrl).json(postDataObj).success((Response.Listener<JSONObject>) response -> {
                onPostSuccess(response);
            }).fail((Response.ErrorListener) error -> {
                onPostError(error);
            }).method(Request.Method.POST).build().execute();
         } catch (Exception e) {
            // Failures while building or starting the request are only printed; postJson has no
            // listener, so the caller is never told.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Only logs success; the response content is not used.
     */
    private static void onPostSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the failure with the error's message appended; no retry is made.
     */
    private static void onPostError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
