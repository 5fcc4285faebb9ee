package com.telmeno.core.adcore.core;

import android.content.Context;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.EmptyAdSource;
import com.telmeno.core.adcore.ad.source.ErrorAdSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad platforms by name, as the app registers them ({@link #addAdSource}); a name nobody registered gives an
 * {@link EmptyAdSource}. A platform is started with the core's params when first used.
 */
public class AdSourceManager {

    /**
     * There is one manager per process, created on first use under the class lock.
     */
    private static AdSourceManager instance;

    private final Map<String, AdSource> sources = new LinkedHashMap<>();
    private AdCoreParams params;

    public static synchronized AdSourceManager getInstance() {
        if (instance == null) {
            instance = new AdSourceManager();
        }
        return instance;
    }

    /**
     * Replaces the params on every call, so the last caller's params start every source that is
     * started later. With null, sources are started with AdCoreContext.getParams().
     */
    public static synchronized AdSourceManager getInstance(AdCoreParams params) {
        AdSourceManager manager = getInstance();
        manager.params = params;
        return manager;
    }

    public synchronized void addAdSource(AdSource source) {
        // A second source with the same type replaces the first. The LinkedHashMap keeps the name
        // at its original position.
        sources.put(source.getSourceType(), source);
    }

    public synchronized AdSource getAdSource(String sourceType) {
        // A null type is looked up as the empty name. The EmptyAdSource is not stored, so each
        // miss makes a new one.
        String name = sourceType == null ? "" : sourceType;
        AdSource source = sources.get(name);
        return source != null ? source : new EmptyAdSource(name);
    }

    /**
     * The source, started first when it is not yet; an {@link ErrorAdSource} when its start fails.
     */
    public AdSource getReadyAdSource(Context context, String sourceType) {
        AdSource source = getAdSource(sourceType);
        if (!source.isReady()) {
            try {
                source.init(context, params != null ? params : AdCoreContext.getParams());
            } catch (RuntimeException e) {
                // Only a RuntimeException is caught. The ErrorAdSource is not stored, so the next
                // call tries to start the source again.
                return new ErrorAdSource(source.getSourceType());
            }
        }
        return source;
    }

    public synchronized Iterable<String> getAllAdSourceNames() {
        // Returns a copy so callers can iterate without holding the lock while sources are added.
        return new ArrayList<>(sources.keySet());
    }
}
