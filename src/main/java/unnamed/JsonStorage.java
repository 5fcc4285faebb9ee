/*
 * Reads, writes and removes strings in the app's CacheManager, using a key and value taken from a
 * JSONObject and prefixing each stored key with a decoded string. getValue falls back to a default
 * read from the same object, and saveValue commits and returns the commit result. removeValue
 * calls only remove.
 */
package unnamed;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class JsonStorage {

    public static String getValue(JSONObject object) {
        // optString gives an empty string for a missing name, so a lookup still builds a prefixed
        // key instead of failing.
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        CacheManager manager  = CacheManager.getInstance(AppContextHolder.getContext());
        return  manager.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + value, defaultValue);
    }

    public static boolean saveValue(JSONObject object) {
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CacheManager manager  = CacheManager.getInstance(AppContextHolder.getContext());
        manager.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        // The returned boolean is CacheManager's commit result, so false reports that the write
        // was not committed.
        return manager.commit();
    }

    public static void removeValue(JSONObject object) {
        CacheManager manager  = CacheManager.getInstance(AppContextHolder.getContext());
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }
}
