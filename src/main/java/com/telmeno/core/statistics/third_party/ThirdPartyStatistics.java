package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/** Hands the SDK's events on to the app's own statistics class (given in the SDK params) too. */
public final class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private Class<? extends IThirdPartyStatistics> statisticsClass;
    private IThirdPartyStatistics statistics;

    private ThirdPartyStatistics() {
    }

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    /** Called by the SDK's init with the class that the app gave in its params. */
    public synchronized void setStatisticsClass(Class<? extends IThirdPartyStatistics> statisticsClass) {
        this.statisticsClass = statisticsClass;
        // Drops the old instance so that the next upload builds one of the new class.
        this.statistics = null;
    }

    public void execUpload(Context context, String eventKey, JSONObject data) {
        // If no class is set or construction failed, the event is dropped silently. Construction
        // is tried again on the next call.
        IThirdPartyStatistics target = get();
        if (target != null) {
            // Called outside the lock, so the target can run on several threads at once.
            target.execUpload(context, eventKey, data);
        }
    }

    private synchronized IThirdPartyStatistics get() {
        if (statistics == null && statisticsClass != null) {
            try {
                // The class needs an accessible no-argument constructor, or this throws and is
                // caught.
                statistics = statisticsClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return statistics;
    }
}
