/*
 * Keeps one shared map from string keys to AdSourceIDConfig, filled from
 * AdSourceCacheLoader.getCachedConfigs(). init and loadConfigs create the single instance on first
 * use and replace its map on every call, while reload empties the current map first and then calls
 * init. getInstance only hands back an instance once one of those has run; before that it throws.
 * Every method measures its own elapsed time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceCacheLoader;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Log tag used when loadConfigs logs the loaded map.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced wholesale by loadConfigs, so it is null whenever the cache loader returned null;
     * both getters check for that case.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap();
    /**
     * Created lazily in loadConfigs, never in getInstance.
     */
    private static AdSourceConfigManager instance = null;

    private AdSourceConfigManager() {
    }

    /**
     * Returns the existing instance or throws IllegalStateException. Callers must run init or
     * loadConfigs before the first call.
     */
    public static AdSourceConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfigManager adSourceConfigManager = instance;
        if (adSourceConfigManager != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Prints the elapsed milliseconds plus a decoded suffix only when they exceed the
            // constant. The same pattern closes every method below.
            if (currentTimeMillis2 > 1683285387701L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceConfigManager;
        }
        IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1683285387701L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw illegalStateException;
    }

    /**
     * Passes a null context to loadConfigs, which never reads its parameter, so this is equivalent
     * to calling it directly.
     */
    public static void init() {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfigs(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285387701L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void loadConfigs(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.configs = AdSourceCacheLoader.getCachedConfigs();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285387701L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works even before the first init: with no instance there is nothing to clear, and init
     * creates one.
     */
    public static void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfigManager adSourceConfigManager = instance;
        if (adSourceConfigManager != null) {
            // Empties the map object the instance currently holds before init assigns a new one.
            adSourceConfigManager.configs.clear();
        }
        init();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285387701L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live field, so callers see and can change the stored map. When the field is
     * null, the fresh empty map is not stored, so edits to it are lost.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configs;
        if (map == null) {
            HashMap hashMap = new HashMap();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285387701L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1683285387701L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns null in three cases: no map loaded, key absent, or key mapped to null. Callers
     * cannot tell these apart.
     */
    public AdSourceIDConfig getConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configs;
        if (map == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285387701L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!map.containsKey(str)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1683285387701L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = this.configs.get(str);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1683285387701L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfig;
        }
    }
}
