/*
 * Sends an HTTP request after merging caller parameters over the shared base parameters and
 * wrapping the result. The single instance is created eagerly and builds a Volley RequestQueue
 * from the application context.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.net.HttpRequester;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestQueueFactory;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestHelper {

    private static final RequestHelper INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
        return INSTANCE;
    }

    /**
     * This is protected so subclasses can reach the queue built in the constructor.
     */
    protected RequestQueue requestQueue;

    protected RequestHelper() {
        requestQueue = RequestQueueFactory.newRequestQueue(AppContextHolder.getContext());
    }

    /**
     * Keys in param overwrite base keys of the same name: base {"a":1} with param {"a":2,"b":3}
     * becomes {"a":2,"b":3}. If param cannot be parsed, the exception is swallowed and only the
     * base parameters are sent.
     */
    public Call request(String url, String param, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) throws Exception {
        JSONObject original = NetUtils.getBaseParams(AppContextHolder.getContext());
        try {
            JSONObject paramObject = new JSONObject(param);
            Iterator<String> iterator = paramObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                original.put(key, paramObject.get(key));
            }
        } catch (Exception e) {
        }
        // The debug flag is passed to wrapParams along with the merged object.
        return HttpRequester.request(url, NetUtils.wrapParams(original, DebugUtils.isDebug()), callback, errorListener);
    }
}
