package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelReader;

/** The common params that each request to the SDK server carries (product, channel, device, app version). */
public final class CommonRequestParams {

    private CommonRequestParams() {
    }

    public static JSONObject build(Context context) {
        JSONObject params = new JSONObject();
        try {
            IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
            params.put("prdId", service.getPrdId());
            params.put("channel", ChannelReader.getChannel(context));
            // isDisableAndroidId follows pre-init, so the device id is sent only once the privacy
            // policy is agreed.
            if (!service.isDisableAndroidId()) {
                params.put("deviceId", NetUtils.getAndroidId(context));
            }
            // Steps run in order: if one fails, the keys put before it stay and the later ones are
            // missing.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("version", info.versionName);
            params.put("versionCode", info.versionCode);
            params.put("sdkVersionCode", service.getSDKVersionCode());
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("phoneType", Build.MODEL);
            // Milliseconds at build time, so each request carries its own.
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }
}
