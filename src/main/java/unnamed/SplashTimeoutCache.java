/*
 * Looks up a splash timeout for the current user group from a JSON array stored in MMKV. saveJson
 * keeps the raw JSON in memory and on disk. getTimeout loads it on first need, parses it into
 * beans, and takes the first bean whose userGroup equals TokenUtils.currentGroupCode. The result
 * is memoised in cachedTimeout, where -2 means no match, and hasTimeout tests for that sentinel.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutCache {

    /**
     * The holder class defers creating the instance until it is first used, and class
     * initialisation makes that creation thread-safe.
     */
    private static final SplashTimeoutCache INSTANCE = InstanceHolder.INSTANCE;

    private final MMKV store;

    private String cachedJson;

    /**
     * -1 means not yet computed; after the first getTimeout call the value is never -1 again.
     */
    private int cachedTimeout = -1;

    private final int defaultTimeout = -2;

    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SplashTimeoutCache() {
        store = MMKV.defaultMMKV();
    }

    public static SplashTimeoutCache getInstance() {
        return INSTANCE;
    }

    public boolean hasTimeout() {
        return this.getTimeout() != defaultTimeout;
    }

    /**
     * Returns true only when an entry of the split list equals the current group code written as a
     * decimal string.
     */
    private boolean containsGroup(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        boolean result = false;
        String current = String.valueOf(TokenUtils.currentGroupCode());
        try {
            String[] gs = groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String g : gs) {
                if (current.equals(g)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) { }
        return result;
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            // JSON already set by saveJson takes priority, and the store is read only when memory
            // holds none.
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> timeouts = null;
                try {
                    timeouts = JSONArray.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {}
                if (timeouts != null) {
                    int group = TokenUtils.currentGroupCode();
                    for (FirstSplashTimeoutBean bean : timeouts) {
                        // Example: a token ending in 'c' gives group 5, so a bean with userGroup 5
                        // and a null timeout yields the default of 5.
                        if (bean.userGroup != null && bean.userGroup == group) {
                            cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // saveJson does not reset cachedTimeout, so once it is set, later saved JSON is not
        // consulted by this instance.
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }
        return cachedTimeout;
    }

    /**
     * Null or empty JSON is ignored, which keeps the previous value.
     */
    public void saveJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            cachedJson = json;
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    private static class InstanceHolder {
        private static final SplashTimeoutCache INSTANCE = new SplashTimeoutCache();
    }
}
