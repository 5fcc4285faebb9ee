/*
 * Routes a launch request given as a JSON string. dispatch first applies side effects from an
 * inner JSON object: it stores a value in AdCoreContext, updates StatisticsReporter and may start
 * the configured activity. It then offers the request to two static methods looked up by
 * reflection, in order, and falls back to LaunchHandlerChain when neither reports it handled. The
 * Method fields are shared static state, set once when the class loads. The other helpers copy
 * values into Intent extras or build a JSON payload string.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.statistics.StatisticsReporter;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches launch requests: tries two reflectively looked-up launch methods
 * first and falls back to the handler chain.
 */
public class AdLaunchDispatcher {
    /**
     * Set once by the static block below; stays null if the class or method lookup throws, and
     * dispatch then skips this step.
     */
    private static Method primaryLaunchMethod;
    private static Method secondaryLaunchMethod;
    static {
        // Each lookup has its own try, so a failed first lookup does not stop the second one.
        try {
            Class mgr = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getMethod only finds public methods with a (Context, String) signature. dispatch
            // invokes it with a null receiver and casts the result to Boolean, so it must be
            // static and return a boolean.
            primaryLaunchMethod = mgr.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);

        } catch (Exception e) {
        }
        try {
            Class mgr = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryLaunchMethod = mgr.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    /**
     * All side effects are wrapped in one try that swallows errors. If params is not valid JSON,
     * they are skipped, but the launch steps below still receive the raw params string.
     */
    public static void dispatch(Context context, final String params) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(params);
            // optJSONObject returns null when the key is missing or not an object, which skips
            // every side effect in this block.
            JSONObject innerObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (innerObj != null) {
                String oi = innerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or missing value leaves the launch value already stored in
                // AdCoreContext unchanged.
                if (!TextUtils.isEmpty(oi)) {
                    AdCoreContext.setLaunchValue(oi);
                }
                // optString yields an empty string for a missing key, so the reporter is updated
                // whenever the inner object exists.
                StatisticsReporter.updateValue(innerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean openActivity = innerObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The activity only starts when the flag is true and AdCoreContext has params with
                // an activity class.
                if (openActivity && AdCoreContext.getParams() != null && AdCoreContext.getParams().getActivityClass() != null) {
                    Intent backIntent = new Intent(context, AdCoreContext.getParams().getActivityClass());
                    // NEW_TASK lets the activity start when context is not an Activity; Android
                    // rejects such a start without this flag.
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(backIntent);
                }
            }
        } catch (Exception e) {
        }
        // The first step that returns true stops the fallback: primary method, then secondary
        // method, then the handler chain.
        boolean handled = false;
        try {
            if (primaryLaunchMethod != null) {
                // If the method returns null, unboxing throws. The catch then leaves handled
                // false, so the next step runs.
                handled = (Boolean) primaryLaunchMethod.invoke(null, context, params);
            }
        } catch (Exception e) {
        }

        if (!handled) {
            try {
                if (secondaryLaunchMethod != null) {
                    handled = (Boolean) secondaryLaunchMethod.invoke(null, context, params);
                }
            } catch (Exception e) {
            }
        }

        if (!handled ) {
            // The chain's boolean result is not used here.
            LaunchHandlerChain.launch(context, params);
        }
        long elapse = System.currentTimeMillis() - start;
        // The elapsed time is printed only when the call took longer than this millisecond
        // threshold.
        if (elapse > 1683285387870L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  Copies a value of the JSON object into the intent's extras.
     *  @param intent the intent to fill
     *  @param json the object to read the value from
     */
    public static void putExtraFromJson(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        // The intent is left untouched if either argument is null. A missing JSON key still writes
        // an empty-string extra.
        if (intent != null && json != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1683285387870L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putExtras(Intent intent, String value, String extraValue) {
        long start = System.currentTimeMillis();
        // The second extra is written only when the first value is non-empty and the intent is
        // non-null.
        if (intent != null && !TextUtils.isEmpty(value)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(extraValue)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
        }

        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1683285387870L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a JSON string holding the given value and the parsed JSON object.
     * @param value the plain value to store
     * @param jsonText JSON text, parsed and stored as an object
     * @return the resulting JSON string.
     */
    public static String buildPayload(String value, String jsonText) {
        long start = System.currentTimeMillis();
        JSONObject landing = new JSONObject();
        try {
            landing.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // Invalid jsonText throws after the first put. The catch then keeps only the value
            // entry, so a payload is still returned.
            landing.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(jsonText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = landing.toString();

        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1683285387870L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
