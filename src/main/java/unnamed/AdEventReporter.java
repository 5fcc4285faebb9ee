/*
 * Turns ad and scene events into one flat JSON payload and passes it to the third-party statistics
 * uploader. Each public report method fixes a numeric type: 0 for show, 1 for click, 2 for
 * request, 3 for fill, 4 for close and 5 for the generic event. Every report method leads into
 * buildAndUpload, which merges the fixed fields, the caller's data, the user's city and the SDK
 * show and click counts. uploadEvent then maps the type to an event name and drops any type
 * without one. sendRequest is a separate path through AdEventRequest with logging callbacks. One
 * lazily created instance per process holds the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报管理器
 */
public class AdEventReporter {
    /**
     * Application context, used to read SDK counters and to upload events.
     */
    private Context context;
    /**
     * Created once with the singleton and used only by sendRequest.
     */
    private AdEventRequest eventRequest;
    /**
     * Volatile so that another thread never sees a half-built instance during double-checked
     * locking.
     */
    private static volatile AdEventReporter instance;
    
    /**
     * Keeps only the application context, so the singleton never holds an Activity or other
     * short-lived context.
     */
    private AdEventReporter(Context context) {
        this.context = context.getApplicationContext();
        this.eventRequest = new AdEventRequest(context.getApplicationContext());
    }
    
    /**
     * The context argument matters only on the first call. Later calls return the existing
     * instance and ignore it.
     */
    public static AdEventReporter getInstance(Context context) {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                // Checked again under the lock because two threads can both pass the first null
                // check. Only the first thread to enter constructs the instance.
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        AdEventReporter retVal = instance;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }
    
    /* 对外暴露的上报方法 */
    
    public void reportSceneShow(SceneAdRequest sceneAdRequest, String prodId, String eventId, int times,
            Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        // Type 0 takes its appId from the scene request, so sceneAdRequest must not be null here.
        reportWithType(sceneAdRequest.getAppId(), prodId, eventId, times, 0, sceneAdRequest, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportSceneShowWithExtras(SceneAdRequest sceneAdRequest, String prodId, String eventId,
            int times, Map<String, Object> data, Map<String, Object> extras) {
        long t0 = System.currentTimeMillis();
        // The caller's extras map is handed on as is, and buildAndUpload adds a city entry to it,
        // so the caller sees that change.
        buildAndUpload(sceneAdRequest.getAppId(), prodId, eventId, times, 0, sceneAdRequest, data, extras);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportSceneClick(SceneAdRequest sceneAdRequest, String prodId, String eventId, int times,
            Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        reportWithType(sceneAdRequest.getAppId(), prodId, eventId, times, 1, sceneAdRequest, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportSceneClickWithExtras(SceneAdRequest sceneAdRequest, String prodId, String eventId,
            int times, Map<String, Object> data, Map<String, Object> extras) {
        long t0 = System.currentTimeMillis();
        buildAndUpload(sceneAdRequest.getAppId(), prodId, eventId, times, 1, sceneAdRequest, data, extras);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportAdRequest(String appId, String sdkType, String prodId, int times,
            Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        // Type 2 has no case in uploadEvent's switch, so the payload is built but nothing is
        // uploaded for it.
        reportWithType(appId, sdkType, prodId, times, 2, null, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportAdFill(String appId, String sdkType, String prodId, int times,
            Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        reportWithType(appId, sdkType, prodId, times, 3, null, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportAdClose(String appId, String sdkType, String prodId, int times,
            Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        reportWithType(appId, sdkType, prodId, times, 4, null, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void reportEvent(String appId, String prodId,
            int times, Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        // The second slot is a fixed decoded value rather than a caller argument, and type 5 marks
        // the generic event.
        reportWithType(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), prodId, times, 5, null, data);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /* 数据上报核心方法 */
    
    private void reportWithType(String appId, String eventId, String prodId,
            int times, int type, SceneAdRequest sceneAdRequest, Map<String, Object> data) {
        long t0 = System.currentTimeMillis();
        // Passes null extras, and buildAndUpload then creates an empty map.
        buildAndUpload(appId, eventId, prodId, times, type, sceneAdRequest, data, null);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void buildAndUpload(String appId, String eventId, String prodId,
            int times, int type, SceneAdRequest sceneAdRequest, Map<String, Object> data,
            Map<String, Object> extras) {
        long t0 = System.currentTimeMillis();
        JSONObject jsonData = new JSONObject();
        
        // Falls back to -1 when appId is null or not a number, for example "abc" gives -1 and
        // "1024" gives 1024. The parse exception is swallowed.
        int appIdInt = -1;
        try {
            appIdInt = Integer.parseInt(appId);
        } catch (Exception e) {}
        
        try {
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appIdInt);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prodId);
            // A count of zero or less is sent as an empty string. For example, 3 is sent as "3"
            // and 0 as "".
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), times > 0 ? String.valueOf(times) : "");
            String platform;
            // TextUtils.equals treats null as a value, so a null eventId just takes the else
            // branch instead of throwing.
            if (TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                platform = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                platform = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
            // Scene fields are added only for the show and click paths, which are the only ones
            // that pass a request.
            if (sceneAdRequest != null) {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getScene());
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSceneExtra());
            }
            // Caller data goes in after the fixed fields, so a key that repeats one of them
            // overwrites it.
            if (data != null) {
                Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    jsonData.put(entry.getKey(), entry.getValue());
                }
            }
            if (extras == null) {
                extras = new HashMap<>();
            }
            // The service lookup result is used without a null check. A missing user info object
            // leaves the city as null.
            IUserService userService = com.telmeno.core.base.services.ServiceManager.getService(IUserService.class);
            String currentCity = null;
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            }
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // Extras are nested under one key here, and uploadEvent later moves them back up to
            // the top level.
            JSONObject jsonObject = new JSONObject(extras);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            ISdkConfigService sdkConfigService = com.telmeno.core.base.services.ServiceManager.getService(ISdkConfigService.class);
            // The show and click counters are added only when positive, so zero leaves those keys
            // out.
            int adShowTimes = sdkConfigService.getAdShowTimes(context);
            if (adShowTimes > 0) {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adShowTimes);
            }
            int adClickTimes = sdkConfigService.getAdClickTimes(context);
            if (adClickTimes > 0) {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadEvent(jsonData, type);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390064L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void uploadEvent(JSONObject params, int type) {
        long t0 = System.currentTimeMillis();
        String eventName = "";
        // Types with no case, such as 2 or any value above 5, leave the name empty.
        switch(type) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // With an empty name the method returns early and skips the upload.
        if (TextUtils.isEmpty(eventName)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1683285390065L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 将嵌套的对象展开到顶层
        JSONObject extras = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The nested key is removed first, and then each entry is copied to the top level. An
        // extras key with the same name as a top-level field overwrites it.
        if (extras != null) {
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<String> iterator = extras.keys();
            String key;
            try {
                while (iterator.hasNext()) {
                    key = iterator.next();
                    params.put(key, extras.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Hands the flattened payload and event name to the statistics uploader together with the
        // application context.
        com.telmeno.core.statistics.third_party.ThirdPartyStatistics.getInstance().execUpload(context, eventName, params);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * Runs as the Volley error callback for sendRequest. A null error message is shown as "null"
     * by string concatenation.
     */
    private static void logVolleyError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        AdLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Runs as the success callback and logs a fixed message. The response body is ignored.
     */
    private static void logSuccess(JSONObject response) {
        long t0 = System.currentTimeMillis();
        AdLogger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Forwards the arguments to AdEventRequest and wires its success and failure listeners to the
     * two log helpers above.
     */
    public void sendRequest(int type, String appId, String sdkType, String prodId, String ext) {
        long t0 = System.currentTimeMillis();
        eventRequest.sendEvent(
			type,
			appId,
			sdkType,
			prodId,
			ext,
			response -> {
				logSuccess(response);
			},
			error -> logVolleyError(error)
		);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1683285390065L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
