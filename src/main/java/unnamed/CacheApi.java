package unnamed;

import java.util.Set;

/**
 * Cache API for managing cached ids and a flag.
 */
public interface CacheApi {

    /**
     * Count the given ids that are not cached yet. Cached ids are removed from the given set.
     *
     * @param sourceIds ids to check
     * @return Number of ids not cached yet, or 0 when the set is null
     */
    int countNewItems(Set<String> sourceIds);

    void addItem(String itemId);

    /**
     * Set the in-memory flag.
     *
     * @param flag new flag value
     */
    void setFlag(boolean flag);

    /**
     * Save ids to cache.
     *
     * @param itemIds ids to cache
     */
    void saveItems(Set<String> itemIds);

    /**
     * Get the in-memory flag.
     * If it has not been set, default to true.
     *
     * @return the flag value, or true if it has not been set
     */
    boolean isFlag();

    boolean hasItem(String itemId);

    void recordTime();

    String getStoredText();

    String flagKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});
    String timeKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    String itemsKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    String textKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

}
