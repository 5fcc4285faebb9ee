/*
 * Forwards third-party ad statistics to the app's statistics provider, but only for event keys
 * found in the fixed EVENTS list; other keys are dropped.
 */
package com.syvetor.syhsdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 只转发 EVENTS 中列出的事件统计
 **/
public class AdStatistics implements IThirdPartyStatistics {

    /**
     * Arrays.asList gives a fixed-size list, so keys cannot be added at runtime.
     */
    private static final List<String> EVENTS =
            Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventKey, JSONObject data) {
        // Membership uses String.equals, so keys must match exactly, including case.
        if (EVENTS.contains(eventKey)) {
            ComponentHub.ApiProvider.getInstance().getStatisticsProvider().trackEvent(eventKey, data);
        }
    }
}
