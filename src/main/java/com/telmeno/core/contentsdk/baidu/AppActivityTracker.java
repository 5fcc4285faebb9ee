/*
 * Measures how long the Baidu ad SDK's AppActivity stays open and reports that duration as an
 * analytics event. As lifecycle callbacks, it records a start time when an AppActivity is created.
 * When one is destroyed, it subtracts that stored time from the current clock and sends the result
 * through EventReporter, together with the static ContentConfig. setConfig must run before a
 * destroy event for the report to carry a config, since until then the field is null. The other
 * lifecycle callbacks do no tracking work.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.AppActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventReporter;

final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by the AppActivity class name rather than by instance, so only one start time is kept.
     * A second AppActivity created before the first is destroyed overwrites it.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static, so the one config passed to setConfig is shared by every tracker instance and used
     * by all later reports.
     */
    private static ContentConfig contentConfig;

    public static void setConfig(ContentConfig config) {
        long A = System.currentTimeMillis();
        contentConfig = config;
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long A = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // The entry under this fixed key is never removed, so it stays until the next creation
            // overwrites it.
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long A = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // If no creation was recorded, the start falls back to 0, which makes activeTime equal
            // to the current epoch time in milliseconds.
            startTime = startTime == null ? 0 : startTime;
            // Elapsed milliseconds from creation to destruction. For example, created at 1,000,000
            // and destroyed at 1,045,000 gives 45,000.
            long activeTime = System.currentTimeMillis() - startTime;
            // One event is sent per destroyed AppActivity, carrying the shared config and the
            // elapsed time boxed as a Long.
            EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putContentConfig(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(activeTime))
                    .report();
        }
        long B = System.currentTimeMillis() - A;
        if (B > 1683285391775L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
