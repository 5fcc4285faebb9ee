package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/** Decides whether a statistics event is kept back. */
public interface EventFilter {

    /**
     * Returns true when the event must not be cached.
     */
    boolean shouldFilter(String type, JSONObject param);
}
