/*
 * Reports a status change to Sensors Data as an event whose only property is a type string chosen
 * by the status code. trackStatus maps the code to that string and sendEvent tracks it, logging
 * the payload in debug builds.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态埋点工具类，通过神策上报
 */
public class SimpleEventTracker {

    /**
     * @param status 0、1、2 之外的值不上报
     */
    public static void trackStatus(int status) {
        String ac_type;
        // Codes 0, 1 and 2 each pick their own decoded string; any other code, e.g. 3 or -1, falls
        // through to the empty default.
        switch (status) {
            case 0:
                ac_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                ac_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                ac_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                ac_type = "";
                break;
        }
        // The empty default makes isEmpty true, so unknown codes send nothing.
        if (!TextUtils.isEmpty(ac_type)) {
            try {
                // Unlike DramaEventTracker, no drama or user fields are added; the object carries
                // only the type.
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ac_type);
                sendEvent(json);
            } catch (JSONException ignored) {
            }
        }
    }


    /**
     * Follows the same path as DramaEventTracker.sendEvent: track first, then log only in debug
     * builds.
     */
    private static void sendEvent(JSONObject json) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if (DebugUtils.isDebug()) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        }
    }
}
