/*
 * Holds one shared AdProvider reference that callers set and read through a single ProviderManager
 * instance.
 */
package unnamed;

public class ProviderManager {

    private static final ProviderManager INSTANCE;
    public AdProvider provider;

    private ProviderManager() {
    }

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public AdProvider getProvider() {
        return provider;
    }

    public void setProvider(AdProvider provider) {
        this.provider = provider;
    }


    private static class SingletonHolder {
        private static final ProviderManager INSTANCE = new ProviderManager();
    }

    static {
        // Copies the holder's instance during class initialization, so it is created on first use
        // of ProviderManager.
        INSTANCE = SingletonHolder.INSTANCE;
    }
}
