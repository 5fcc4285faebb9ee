/*
 * Sends two kinds of JSON POST request through the request builder inherited from
 * BaseNetController and hands each response to Volley listeners supplied by the caller. Each
 * method gets its URL from getUrl, fills a new JSONObject body, then chains url, json, success,
 * fail and POST before build and request. Exceptions raised while building or sending are caught
 * and logged under TAG.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class ApiRequester extends BaseNetController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so only subclasses and classes in this package, such as ServerSyncManager, can
     * create instances.
     */
    protected ApiRequester(Context ctx) {
        super(ctx);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends paramValue under a single body key. If an exception is caught here, neither
     * successCallback nor errorCallback runs, so the caller learns nothing beyond the log entry.
     */
    void fetchDetail(String paramValue, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);

            requestBuilder()
                    .url(url)
                    .json(requestBody)
                    .success(successCallback)
                    .fail(errorCallback)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception ex) {
            AppLog.logException(TAG, ex);
        }
    }

    /**
     * Sends pageIndex, lastId and pageSize as three separate body fields, so one call asks for one
     * page, for example page 2 of 20 items after id 500.
     */
    void fetchPage(long lastId, int pageIndex, int pageSize, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        final String url = getUrl(ENDPOINT_PATH);
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageIndex);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);

            requestBuilder()
                    .url(url)
                    .json(requestBody)
                    .success(successCallback)
                    .fail(errorCallback)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception ex) {
            AppLog.logException(TAG, ex);
            // Unlike fetchDetail, this also prints the stack trace to standard error after logging
            // it.
            ex.printStackTrace();
        }
    }
}
