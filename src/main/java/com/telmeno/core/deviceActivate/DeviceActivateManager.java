package com.telmeno.core.deviceActivate;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;

import unnamed.AppLog;

/** Activates the device with the server once and keeps the answer (DeviceActivateBean) on the device. */
public final class DeviceActivateManager extends BaseNetController {

    private static final String PREFS = "telmeno_device_activate";
    private static final String KEY_BEAN = "bean";

    /**
     * volatile for the double-checked locking in getInstance().
     */
    private static volatile DeviceActivateManager instance;

    private final SharedPreferences prefs;
    /**
     * Null until an answer arrives or is loaded; volatile so a value set by the network callback
     * is seen on other threads.
     */
    private volatile DeviceActivateBean bean;

    private DeviceActivateManager(Context context) {
        super(context);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // An answer stored at an earlier start makes activate() do nothing.
        String saved = prefs.getString(KEY_BEAN, null);
        bean = saved == null ? null : JSON.parseObject(saved, DeviceActivateBean.class);
    }

    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    // Built from the scene-ad service's application, so the manager holds no
                    // Activity.
                    instance = new DeviceActivateManager(ServiceManager.getService(IModuleSceneAdService.class).getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public DeviceActivateBean getDeviceActivateBean() {
        return bean;
    }

    public boolean isNatureChannel() {
        // Read once into a local, so the null check and the field read see the same bean.
        DeviceActivateBean current = bean;
        return current != null && current.isNatureChannel;
    }

    /** Asks the server to activate this device, unless it has already answered. */
    public void activate() {
        // Only a held answer stops a request; calls made before one arrives each send their own.
        if (bean != null) {
            return;
        }
        requestBuilder()
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .json(new JSONObject())
                .method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) this::onActivated)
                .fail(error -> AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    private void onActivated(JSONObject response) {
        // A null answer leaves the state as it was, so the next activate() asks again.
        if (response == null) {
            return;
        }
        // Kept in memory first, then stored as the raw JSON, which the next start parses again.
        bean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
        prefs.edit().putString(KEY_BEAN, response.toString()).apply();
    }
}
