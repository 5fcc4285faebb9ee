package com.telmeno.core.statistics.support;

import org.json.JSONObject;

import unnamed.EventFilterFactory;

/** The filter in front of the statistics cache: an event that the filter chain keeps back is not cached. */
public class StatFilter {

    private final EventFilter filter = new EventFilterFactory().create();

    public boolean shouldIntercept(String eventName, JSONObject param) {
        // With no filter, nothing is kept back.
        return filter != null && filter.shouldFilter(eventName, param);
    }
}
