package com.telmeno.core.common;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how long the app was used and how many ads it showed in that time. */
public class DurationReportTask implements Runnable {

    private final long duration;
    private final int showCount;

    public DurationReportTask(long duration, int showCount) {
        this.duration = duration;
        this.showCount = showCount;
    }

    @Override
    public void run() {
        // Throws if the ad service isn't registered, so run this only after the SDK's init.
        Context context = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        JSONObject data = new JSONObject();
        try {
            data.put("duration", duration);
            data.put("showCount", showCount);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The event name is decoded on every run, and the report goes through the reporter for the
        // application context.
        StatisticsReporter.getInstance(context).report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }
}
