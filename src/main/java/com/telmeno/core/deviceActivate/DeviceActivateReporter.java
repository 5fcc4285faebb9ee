package com.telmeno.core.deviceActivate;

import android.content.Context;

import com.android.volley.Request;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;

/** Sends the ad statistics that decide the device's activation (eCPM, ARPU, impressions) to the server. */
public final class DeviceActivateReporter extends BaseNetController {

    /**
     * volatile so that the double-checked locking below never hands another thread a half-built
     * instance.
     */
    private static volatile DeviceActivateReporter instance;

    private DeviceActivateReporter(Context context) {
        super(context);
    }

    public static DeviceActivateReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateReporter.class) {
                if (instance == null) {
                    // Built with the application from the scene-ad service, so the singleton keeps
                    // no Activity alive.
                    instance = new DeviceActivateReporter(ServiceManager.getService(IModuleSceneAdService.class).getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Reports one statistic: order says which one it is, data is its JSON. */
    public void report(int order, String data) {
        // data goes in as a JSON string, not a nested object, so the server receives the
        // statistic's JSON as escaped text.
        JSONObject body = new JSONObject();
        try {
            body.put("order", order);
            body.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            // When the body cannot be built, nothing is sent.
            return;
        }
        // There is no success listener and no retry; a failed report is only logged.
        requestBuilder()
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .json(body)
                .method(Request.Method.POST)
                .fail(error -> AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error.getMessage())))
                .build()
                .request();
    }
}
