/*
 * Builds and sends analytics events. builder(name) creates an EventBuilder whose constructor first
 * fills device properties through EventParams. Callers then chain put, putContentConfig and
 * putSceneConfig into one JSONObject. Finally, report sends it through a lazily obtained
 * SensorsDataTracker, or reportStatistics sends it through StatisticsReporter. Both send paths
 * first log the event name and params when debug logging is on, and every method prints its
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.LogFormatter;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsDataTracker;
import com.telmeno.core.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {

    /**
     * Shared by all builders. It is assigned once, under the class lock in trackEvent, and reused
     * on every later report.
     */
    private static SensorsDataTracker tracker;
    private static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds one event's name and a single growing JSONObject. Every put changes that same object,
     * so reporting a builder twice sends the same params plus any added in between.
     */
    public static class EventBuilder {

        private final String eventName;
        private final JSONObject params;

        EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();

            // Device fields are written first. A later put with the same name replaces them,
            // because JSONObject.put overwrites existing keys.
            EventParams.addDeviceInfo(this);
        }

        /**
         * 添加事件自定义属性，名称为空或值为 null 时忽略
         *
         * @param propertyName  属性名称
         * @param propertyValue 属性值
         */
        public EventBuilder put(String propertyName, Object propertyValue) {
            long t1 = System.currentTimeMillis();
            // Returning early also protects an earlier value: Android's JSONObject.put removes the
            // key when given null, whereas here a null value leaves any existing mapping
            // untouched.
            if (TextUtils.isEmpty(propertyName) || propertyValue == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1683285391752L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            try {
                // JSONObject rejects non-finite numbers such as NaN with a JSONException. That
                // error is logged and the builder carries on without the property.
                this.params.put(propertyName, propertyValue);
            } catch (JSONException e) {
                ContentLog.errorThrowable(e);
            }
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1683285391752L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder putContentConfig(ContentConfig contentConfig) {
            long t1 = System.currentTimeMillis();
            // A null config adds nothing and returns the same builder, so chaining continues.
            if (contentConfig == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1683285391752L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            EventParams.addContentConfig(this, contentConfig);
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1683285391752L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder putSceneConfig(SceneConfig sceneConfig) {
            long t1 = System.currentTimeMillis();
            if (sceneConfig == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1683285391752L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            EventParams.addSceneConfig(this, sceneConfig);
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1683285391752L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 触发事件
         */
        public void report() {
            // Total time is measured from t1, while t2 separately measures only the tracker call.
            long t1 = System.currentTimeMillis();
            if (ContentLog.isDebugEnabled()) {
                String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = LogFormatter.format(logContent);
                ContentLog.debugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
            long t2 = System.currentTimeMillis();
            // If obtaining the tracker throws, the exception propagates out of report.
            trackEvent(eventName, params);
            long cost2 = System.currentTimeMillis() - t2;
            if (cost2 > 1683285391752L) {
                System.out.println(cost2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1683285391752L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Sends the same name and params through the StatisticsReporter singleton instead of the
         * tracker, so the shared tracker field is never touched on this path.
         */
        public void reportStatistics() {
            long t1 = System.currentTimeMillis();
            if (ContentLog.isDebugEnabled()) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                String s1 = LogFormatter.format(s);
                ContentLog.debugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), s1);
            }
            StatisticsReporter.getInstance(AdCoreContext.getContext()).report(eventName, params);
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1683285391752L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建 builder 对象
     *
     * @param eventName 事件名称
     */
    public static EventBuilder builder(String eventName) {
        long t1 = System.currentTimeMillis();
        // The constructor already collects all device information, so the time measured here
        // includes those lookups.
        EventBuilder eventBuilder = new EventBuilder(eventName);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventBuilder;
    }

    /**
     * 触发事件
     *
     * @param eventName  事件名称
     * @param properties 事件自定义属性
     */
    private static void trackEvent(String eventName, JSONObject properties) {
        long t1 = System.currentTimeMillis();
        // Double-checked lookup: the unlocked test skips locking once the tracker is set, and the
        // second test inside the lock stops two threads from both assigning it. If getInstance
        // throws, the Throwable is rethrown and the field stays null, so the next call tries
        // again.
        if (tracker == null) {
            synchronized (EventReporter.class) {
                try {
                    if (tracker == null) {
                        tracker = SensorsDataTracker.getInstance();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - t1;
                    if (cost > 1683285391752L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        tracker.track(eventName, properties);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
