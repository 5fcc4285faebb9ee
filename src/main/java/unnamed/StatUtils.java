/*
 * Static helpers for the statistics pipeline. createStat turns an event into a Stat record, and
 * buildUploadJson later packs a list of such records into one upload object. parseEventIds reads
 * the string field of each entry in a server response array. createHandler gives each caller a
 * Handler on a thread of its own. log discards its message, so errors sent to it leave no trace.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.IdGenerator;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Returns null on failure, not a partial batch. An empty stats list still yields an object,
     * holding an empty array.
     */
    public static JSONObject buildUploadJson(List<Stat> stats, long uploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // Read once, so every event in this batch measures its age against the same instant.
            long curTime = TimeUtils.now();
            // One id is generated per call and shared by every event in this upload, unlike
            // stat.sessionId, which belongs to a single record.
            String sessionId = IdGenerator.generate();
            for (Stat stat : stats) {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                // An empty content string, as createStat stores for null content, becomes an empty
                // object. Content that is not valid JSON throws a JSONException, and that aborts
                // the whole batch.
                JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // Age of the record, in TimeUtils.now units. For example, cached at 1000 and built
                // at 4000 gives 3000.
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTime - stat.statCacheTime);
                array.put(event);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The object has no keys until the final put, so any exception before or during that put
        // leaves it empty and makes this return null.
        if (!object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285390057L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsedEnd = System.currentTimeMillis() - startTime;
        if (elapsedEnd > 1683285390057L) {
            System.out.println(elapsedEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns null, not an empty list, when the response is null or the array is missing or empty.
     * Otherwise it returns one string per element, in array order.
     */
    public static List<String> parseEventIds(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (response == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285390057L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long elapsedEnd = System.currentTimeMillis() - startTime;
            if (elapsedEnd > 1683285390057L) {
                System.out.println(elapsedEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> uploadIds = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optString yields an empty string when the field is absent, so each element still
            // adds one entry and the list stays the same length as the array.
            String stamp = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            uploadIds.add(stamp);
        }
        long elapsedEnd2 = System.currentTimeMillis() - startTime;
        if (elapsedEnd2 > 1683285390057L) {
            System.out.println(elapsedEnd2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uploadIds;
    }

    public static Handler createHandler(String name) {
        long startTime = System.currentTimeMillis();
        Handler handler = createHandler(name, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Each call starts a new HandlerThread. Messages and posted Runnables run on that thread one
     * at a time, in the order they were posted. A null callback means only posted Runnables and
     * handler subclasses do the work.
     */
    public static Handler createHandler(String name, Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Each record gets a fresh id and the current time. Both upload flags start false.
     */
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generate();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildUploadJson turns back into an
        // empty object.
        stat.content = (content == null ? "" : content.toString());
        stat.statCacheTime = TimeUtils.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    // The message is not written anywhere.
    public static void log(String msg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285390057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
