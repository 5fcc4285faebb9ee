/*
 * Reports drama-related analytics events. Each public track method starts from a payload of the
 * current user's ticket, balance and viewed-episode figures. It then adds an action code from 1 to
 * 4 and one more decoded string property, plus title, year and progress where the method takes
 * them. Finally it hands the object to report, which tracks it under one decoded event name.
 * DramaDataCenter's singleton is read on every call, so each event carries the user data held at
 * that moment.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.model.DramaUserData;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaEventReporter {

    public static void trackDramaOpen() {
        try {
            JSONObject properties = buildDramaPayload();
            // Code 1 marks this call; the close, detail and progress methods put 2, 3 and 4 at the
            // same position.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only when every put succeeded; a JSONException jumps to the empty catch and
            // nothing is tracked for this call.
            report(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackDramaClose() {
        try {
            JSONObject properties = buildDramaPayload();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            report(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackDramaDetail(String title, String releaseYear) {
        try {
            JSONObject properties = buildDramaPayload();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // JSONObject.put with a null value removes the key, so a null title or releaseYear
            // leaves that property out of the event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), releaseYear);
            report(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackDramaProgress(String title, String releaseYear, int progress) {
        try {
            JSONObject properties = buildDramaPayload();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), releaseYear);
            // progress is stored as the int it was given; no range check is made here.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
            report(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础属性
     */
    private static JSONObject buildDramaPayload() throws JSONException {
        JSONObject properties = new JSONObject();

        // A null vipInfo leaves the payload empty, and the event still goes out with only the
        // caller's properties.
        DramaUserData vipInfo = DramaDataCenter.Companion.getInstance().getVipInfo();
        if (vipInfo != null) {
            int curMoviePrice = vipInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curMoviePrice);

            // The nested objects are checked one by one, so a missing balanceInfo drops only the
            // balance while the episode count can still be added.
            if (vipInfo.balanceInfo != null){
                double balance = vipInfo.balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }
            if (vipInfo.userStatisticalData != null){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vipInfo.userStatisticalData.totalViewEpisode);
            }
        }
        return properties;
    }

    /**
     * 触发事件
     */
    private static void report(JSONObject properties) {
        // All four methods share this one event name, and the action code in the properties tells
        // them apart; the formatted log copy is written only in debug builds.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugUtils.isDebug()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString()));
        }
    }

}
