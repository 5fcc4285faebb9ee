/*
 * Persists one boolean under a decoded key in the default CacheManager store, with a single lazily
 * created instance. setEnabled writes with commit() and returns its result, while isEnabled reads
 * false until something has been written.
 */
package unnamed;

import com.syvetor.basis.utils.CacheManager;

/**
 * Default preference-backed implementation.
 */
public class PrefFlagStore implements FlagSettings {

    /**
     * The instance is built the first time getInstance touches this holder class.
     */
    private static class InstanceHolder {
        private static final PrefFlagStore instance = new PrefFlagStore();
    }

    @Override
    public boolean setEnabled(boolean newState) {
        CacheManager store = CacheManager.getDefault(com.syvetor.basis.utils.AppContextHolder.getContext());
        store.putBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), newState);
        return store.commit();
    }

    @Override
    public boolean isEnabled() {
        CacheManager store = CacheManager.getDefault(com.syvetor.basis.utils.AppContextHolder.getContext());
        return store.getBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    public static PrefFlagStore getInstance() {
        return PrefFlagStore.InstanceHolder.instance;
    }
}
