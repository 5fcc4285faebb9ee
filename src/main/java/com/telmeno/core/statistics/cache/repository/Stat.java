package com.telmeno.core.statistics.cache.repository;

/** One cached statistics event: its id (sessionId), name, JSON content and when it was cached. */
public class Stat {

    /**
     * Primary key of the cache table: an event with the same id replaces the cached one.
     */
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return eventName + ":" + sessionId;
    }
}
