package com.syvetor.basis.componentprovider.statistics;

import org.json.JSONObject;

public interface IStatisticsProvider {
    void trackEvent(String eventKey, JSONObject data);
}
