/*
 * Builds analytics events for short-drama playback and reports them through the Sensors Data SDK.
 * Every public track method calls buildEventJson with its own numeric id and a decoded type
 * string. buildEventJson starts from buildBaseJson, which copies drama fields from the progress
 * and, when present, user figures from DramaDataCenter's VIP info, then adds the action fields.
 * Some methods put extra fields before sendEvent tracks the object and, in debug builds, logs it.
 * A JSONException at any step drops the event silently, while other exceptions reach the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.DramaUserData;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧事件埋点工具类，通过神策上报
 */
public class DramaEventTracker {

    /**
     * Uses id 1 and passes from as the action name with no detail; Android's org.json put removes
     * the key when the value is null, so the detail key is absent from this payload.
     */
    public static void trackEnter(DramaProgress progress, String from, int index) {
        try {
            JSONObject json = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), from, index, null, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Mirrors trackEnter with id 2, so enter and exit events differ only in id, type string and
     * the caller's from value.
     */
    public static void trackExit(DramaProgress progress, String from, int index) {
        try {
            JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), from, index, null, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    /**
     * From id 3 on, the second argument is the action name and detail is passed through; a null
     * detail leaves that key out.
     */
    public static void trackClick(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(3, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    /**
     * @param duration 本次播放时长
     */
    public static void trackDuration(DramaProgress progress, String action, int index, String detail, long duration) {
        try {
            JSONObject json = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            // Duration is added after buildEventJson, and put replaces any earlier value under the
            // same key, so this field wins over a base or event field sharing its key.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackAction(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * start_point、end_point 为 -1 时不上报
     */
    public static void trackProgress(DramaProgress progress, String action, int index, String detail, int start_point, double end_point) {
        try {
            JSONObject json = buildEventJson(6, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            // start_point is an int compared exactly with the -1 sentinel, so 0 is still reported.
            if (start_point != -1) json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), start_point);
            // end_point is a double compared exactly with -1: -1.0 is skipped but -0.5 is sent. A
            // NaN or infinite end_point makes put throw JSONException and the whole event is
            // dropped.
            if (end_point != -1) json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), end_point);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackDetail(DramaProgress progress, String action, int index, String detail, String category, String value) {
        try {
            JSONObject json = buildEventJson(7, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            // Value is put before category; a null argument only leaves out its own key, and the
            // rest of the event is still sent.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);

            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackTap(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(8, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackScore(DramaProgress progress, String action, int index, String detail, double score) {
        try {
            // As with end_point, a NaN or infinite score makes put throw, so the event is dropped
            // without any log line.
            JSONObject json = buildEventJson(9, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), score);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackSearch(DramaProgress progress, String action, int index, String detail, String nickName) {
        try {
            // Shares id 50 with trackInfo, so the two are told apart by the extra fields each
            // adds.
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackInfo(DramaProgress progress, String action, int index, String detail, String fullTitle, String nickName) {
        try {
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullTitle);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackTwoFields(DramaProgress progress, String action, int index, String detail, String fullTitle, String nickName) {
        try {
            // Shares id 51 with trackFourFields, which adds a third field, source.
            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullTitle);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackFourFields(DramaProgress progress, String action, int index, String detail, String status, String nickName, String source) {
        try {
            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackDetailPair(DramaProgress progress, String action, int index, String detail, String type) {
        try {
            JSONObject json = buildEventJson(52, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * trackOpen through trackError add no fields of their own and differ only in id (53, 54, 56,
     * 57, 58, 59) and type string.
     */
    public static void trackOpen(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(53, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackClose(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(54, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackRefresh(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(56, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackSwitch(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(57, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }


    public static void trackLoad(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(58, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Errors are reported as ordinary events, and a JSONException while building this one is
     * swallowed like any other.
     */
    public static void trackError(DramaProgress progress, String action, int index, String detail) {
        try {
            JSONObject json = buildEventJson(59, StringDecoder.decode(new byte[]{}, new byte[]{}), action, index, detail, progress);
            sendEvent(json);
        } catch (JSONException ignored) {
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 构建各事件共用字段
     *
     * @param progress 短剧进度信息，为 null 时返回空对象
     * @return JSONObject
     */
    private static JSONObject buildBaseJson(DramaProgress progress) throws JSONException {
        // A new object is made on every call, so callers can add fields to the result without
        // touching other events.
        JSONObject json = new JSONObject();

        // With no progress, the event carries only the fields buildEventJson and the calling
        // method add.
        if (progress == null) {
            return json;
        }

        // 短剧基本信息
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(progress.drama.dramaId));
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.drama.title);
        // The episode count falls back to 0 when the list is null, so this key is always present
        // once progress is non-null.
        if (progress.episodes != null) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.episodes.size());
        } else {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.drama.type);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.drama.type);

        // 用户信息
        DramaUserData userData = DramaDataCenter.Companion.getInstance().getVipInfo();
        // Everything in this block is left out when no VIP info is available, including the
        // finished count and highest finished index taken from progress.
        if (userData != null) {

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userData.currMovieTicket);
            // balanceInfo and userStatisticalData are optional; a missing one drops only its own
            // keys.
            if (userData.balanceInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userData.balanceInfo.balance);

            }
            if (userData.userStatisticalData != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userData.userStatisticalData.totalViewEpisode);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userData.userStatisticalData.todayViewEpisode);
            }

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.countFinished());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress.maxFinishedIndex());
            String sessionToken = progress.sessionToken;
            // TextUtils.isEmpty treats null and "" alike, so the token key appears only when a
            // non-empty token exists.
            if (!TextUtils.isEmpty(sessionToken)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
            }
        }

        return json;
    }

    /**
     * 构建事件JSON
     *
     * @param id         事件id
     * @param ac_type    事件类型
     * @param ac_name    事件名称
     * @param set_number 集数
     * @param ac_detail  事件详情
     * @param progress   短剧进度信息
     * @return JSONObject
     */
    private static JSONObject buildEventJson(int id, String ac_type, String ac_name, int set_number, String ac_detail, DramaProgress progress) throws JSONException {
        // Event fields are put after the base ones; because put replaces existing values, an event
        // field whose key matches a base key overrides it.
        JSONObject json = buildBaseJson(progress);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ac_type);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ac_name);
        // The index is sent unchanged, e.g. index 0 is reported as 0.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), set_number);
        // A null ac_detail removes the key rather than storing a JSON null.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ac_detail);

        return json;
    }


    private static void sendEvent(JSONObject json) {
        // The payload goes to the SDK's shared instance before any logging, so the report is made
        // whatever the debug check decides.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Only in debug builds is the payload pretty-printed with JsonUtils and logged under a
        // decoded tag and prefix.
        if (DebugUtils.isDebug()) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        }
    }

}
