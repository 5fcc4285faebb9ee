/*
 * A network request built on BaseNetRequest, set up for reporting ad events to a server.
 * getFunName gives the base class a fixed function name. postJson asks the base class for a URL
 * made from two fixed parts, then builds and fires a POST with a JSON body, sending the outcome to
 * the given Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONObject;

/**
 * 广告事件上报服务端
 */
public class AdEventRequest extends BaseNetRequest {
    private final String presetValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so only this package and subclasses can create it. Within this package,
     * AdEventReporter creates it.
     */
    protected AdEventRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long t0 = System.currentTimeMillis();
        String retVal = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }
    
    protected void postJson(JSONObject object, Response.Listener<JSONObject> response,
            Response.ErrorListener error) {
        long t0 = System.currentTimeMillis();
		// The base class builds the URL from the two fixed arguments, so changing either one
		// changes the endpoint.
		String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The builder chain attaches the body and both listeners before build and request, so the
		// callbacks are in place when the request is sent.
		requestBuilder()
		.url(url)
		.json(object)
		.success(response)
		.fail(error)
		.method(Request.Method.POST)
		.build()
		.request();
		long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    protected void sendEvent(int type, String appId, String sdkType, String prodId,
			String ext, Response.Listener<JSONObject> response, Response.ErrorListener error) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}
}
