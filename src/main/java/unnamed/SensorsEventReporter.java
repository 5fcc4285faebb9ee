/*
 * Sends two kinds of analytics events through the Sensors Data SDK. Each public method calls
 * buildPayload for a base object holding a decoded event-name string, the numeric type and a
 * decoded scene value. It then appends its caller-supplied strings and passes the object to
 * report. The two methods differ only in the type, 1 or 2, and in the extra docPath property.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点上报
 */
public class SensorsEventReporter {

    /**
     * 上报类型 1 的事件，带三个自定义属性
     */
    public static void trackBasicEvent(String createInput, String strategyOfficialName, String judgeOutput) {
        try {
            // buildPayload writes this type into the base properties; trackExtendedEvent uses 2
            // instead.
            int type = 1;

            //基础属性
            JSONObject properties = buildPayload(type, StringDecoder.decode(new byte[]{}, new byte[]{}));

            //自定义属性
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), createInput);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategyOfficialName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), judgeOutput);

            // If any put throws a JSONException, this line is skipped and nothing is tracked.
            report(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报类型 2 的事件，带四个自定义属性
     */
    public static void trackExtendedEvent(String createInput, String strategyOfficialName, String judgeOutput,String docPath) {
        try {
            int type = 2;

            //基础属性
            JSONObject properties = buildPayload(type, StringDecoder.decode(new byte[]{}, new byte[]{}));

            //自定义属性
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), createInput);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategyOfficialName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), judgeOutput);
            // docPath is the only property trackBasicEvent lacks; a null docPath removes the key,
            // as JSONObject.put does with null.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), docPath);

            report(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础属性
     */
    private static JSONObject buildPayload(int type, String eventName) throws JSONException {
        JSONObject properties = new JSONObject();
        // This eventName is stored as a property value, apart from the event name that report
        // passes to track.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        String scene = StringDecoder.decode(new byte[]{}, new byte[]{});
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
        return properties;
    }

    /**
     * 触发事件
     */
    private static void report(JSONObject properties) {
        // Both methods track under this same name, and the type property separates them; the log
        // copy appears only when DebugUtils reports a debug build.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugUtils.isDebug()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString()));
        }
    }

}
