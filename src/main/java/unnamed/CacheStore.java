/*
 * Keeps one flag in a process-memory map and several values in CacheManager preference stores,
 * reached through one lazily created instance. Because the map is not persisted, the flag reads
 * true in each new process until setFlag is called. Id sets, the stored text and a formatted
 * timestamp go through CacheManager stores obtained from the context that AppContextHolder
 * provides, and each write ends with apply(). countNewItems compares a caller's set with the set
 * written by saveItems, so ids count as old only after saveItems has stored them.
 */
package unnamed;

import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.basis.utils.date.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Dual-backed (in-memory {@code Map} + preferences) store.
 */
public class CacheStore implements CacheApi {

    // in-memory flags
    private Map<String, Boolean> memoryCache = new HashMap<String, Boolean>();

    private CacheStore() {
    }

    /**
     * Both a missing key and a key mapped to null yield the fallback, which is why isFlag reads
     * true until a value is stored.
     */
    private boolean readFlag(String key, boolean fallback) {
        if (!memoryCache.containsKey(key)) return fallback;
        Boolean val = memoryCache.get(key);
        return val == null ? fallback : val;
    }

    @Override
    public void setFlag(boolean enabled) {
        memoryCache.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
    }

    @Override
    public boolean isFlag() {
        return readFlag(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    @Override
    public void recordTime() {
        CacheManager mgr = CacheManager.getCommon(com.syvetor.basis.utils.AppContextHolder.getContext());
        // Stores the current time from TimeUtils as text in the DateStyle.YYYY_MM_DD_HH_MM_SS
        // layout.
        mgr.putString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtil.format(new Date(TimeUtils.currentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        mgr.apply();
    }

    @Override
    public int countNewItems(Set<String> respNamesToIds) {
        Set<String> oldNames = CacheManager.getDefault(com.syvetor.basis.utils.AppContextHolder.getContext())
                .getStringSet(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        // The caller's set is changed in place: with saved {a,b} and given {b,c}, the set becomes
        // {c} and 1 is returned.
        if (respNamesToIds != null) {
            respNamesToIds.removeAll(oldNames);
            return respNamesToIds.size();
        }
        return 0;
    }

    @Override
    public void saveItems(Set<String> items) {
        // A null set is ignored and the saved set stays as it is; otherwise the saved set is
        // replaced as a whole, not merged.
        if (items == null) return;
        CacheManager mgr = CacheManager.getDefault(com.syvetor.basis.utils.AppContextHolder.getContext());
        mgr.putStringSet(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        mgr.apply();
    }

    @Override
    public String getStoredText() {
        return CacheManager.getCommon(com.syvetor.basis.utils.AppContextHolder.getContext())
                .getString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
    }

    @Override
    public void addItem(String item) {
        CacheManager mgr = CacheManager.getCommon(com.syvetor.basis.utils.AppContextHolder.getContext());
        Set<String> existing = mgr.getStringSet(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<String>());
        // Reads the saved set, or an empty one if none exists, adds the id and writes the full set
        // back under the same key.
        existing.add(item);
        mgr.putStringSet(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), existing);
        mgr.apply();
    }

    @Override
    public boolean hasItem(String item) {
        return CacheManager.getCommon(com.syvetor.basis.utils.AppContextHolder.getContext()).getStringSet(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<String>()).contains(item);
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the single instance
     * is built lazily and the JVM's class initialization constructs it once.
     */
    private static class CacheHolder {
        private static final CacheStore instance = new CacheStore();
    }

    public static CacheStore getInstance() {
        return CacheStore.CacheHolder.instance;
    }
}
