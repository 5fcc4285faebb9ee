/*
 * Lazily creates one shared coordinator that starts requests through ApiRequester and reports
 * their progress only as EventBus events. Each fetch posts its starting state at once, then a
 * success or error state from the Volley callbacks. Response bodies are discarded, so subscribers
 * learn only the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ServerSyncManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile ServerSyncManager instance;

    private final ApiRequester apiRequester;
    private Context appContext;
    private static final int DEFAULT_TIMEOUT_MS = 60 * 10 * 1000;
    private long lastRequestTime;
    private int requestCount;
    private int retryCount;

    private ServerSyncManager(Context context) {
        // Keeping only the application context stops the long-lived singleton from holding on to a
        // caller's Activity.
        appContext = context.getApplicationContext();
        apiRequester = new ApiRequester(appContext);
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static ServerSyncManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerSyncManager.class) {
                if (instance == null) {
                    instance = new ServerSyncManager(context);
                }
            }
        }
        return instance;
    }

    // Posts state 0 before the request, 1 on success and 2 on error
    public void fetchData(String param) {
        EventBus.getDefault().post(new TypedValueHolder(0));

        apiRequester.fetchDetail(param,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        // The raw listener receives Object. The cast relies on the body being a
                        // JSONObject, as ApiRequester's listener type declares.
                        onSuccess((JSONObject) o);
                    }
                    public void onSuccess(JSONObject obj) {
                        EventBus.getDefault().post(new TypedValueHolder(1, null));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike onRequestError, this path posts state 2 without passing the error
                        // to NetErrorHandler.
                        EventBus.getDefault().post(new TypedValueHolder(2));
                    }
                }
        );
    }

    // Posts state 10 before the request, 12 on success and 11 on error
    public void fetchPage(long lastId, int pageIndex, int pageSize) {
        EventBus.getDefault().post(new PageLoadEvent(10));

        apiRequester.fetchPage(lastId, pageIndex, pageSize,
                ServerSyncManager::onPageLoaded,
                this::onRequestError
        );
    }

    /**
     * Static because it ignores the response and uses no instance state.
     */
    private static void onPageLoaded(JSONObject obj) {
        EventBus.getDefault().post(new PageLoadEvent(12));
    }

    private void onRequestError(VolleyError error) {
        // The shared error handler runs before subscribers receive state 11.
        NetErrorHandler.handle(appContext, error);
        EventBus.getDefault().post(new PageLoadEvent(11));
    }
}
