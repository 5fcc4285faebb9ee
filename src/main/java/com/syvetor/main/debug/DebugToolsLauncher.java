/*
 * Opens an in-app debug panel behind a runtime permission request and reports which server
 * environment the app is using. showDebugPanel asks for one permission through PermissionUtils and
 * re-asks whenever a rationale is needed. When the permission is granted, it shows a DebugTools
 * panel holding one model with the environment menu item built for the held Activity. When it is
 * refused, it shows a toast, and opens the app settings page first if any refusal is permanent.
 * getEnvironmentName maps the current environment string to a display name.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.ConfigConstants;

public class DebugToolsLauncher {

    /**
     * Passed to the environment menu item and used for the settings page and toast when the
     * permission is refused.
     */
    private Activity activity;

    public DebugToolsLauncher(Activity activity) {
        this.activity = activity;
    }

    public void showDebugPanel() {
        // The rationale handler always calls again(true), so a refused request is asked once more
        // instead of being dropped; theme makes the permission helper's transparent activity full
        // screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> DebugToolsLauncher.allowRationale(activity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // The panel is built from the application context, but the environment
                        // item gets the launching Activity.
                        com.telmeno.core.debugtools.DebugTools.with(AppContextHolder.getContext()).addModel(DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(DebugEnvironmentMenu.buildEnvironmentItem(activity))).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a "don't ask again" refusal sends the user to the system settings
                        // page, since the dialog can no longer appear; the toast below is shown
                        // for every refusal.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContextHolder.openAppSettings(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

    /**
     * Static target for the rationale lambda; it ignores the transparent activity and always
     * requests again.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    /**
     * 当前接口环境对应的名称，未匹配时为空
     */
    public static String getEnvironmentName() {
        // Starts empty so an environment matching none of the branches returns an empty name.
        String curEnvName = "";
        String apiEnv = com.syvetor.basis.net.NetConfig.getServerEnvironment(true);
        // Branches are tried top to bottom and the first expected value equal to apiEnv wins;
        // equals is called on the expected value, not on apiEnv.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apiEnv)) {
            curEnvName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (com.syvetor.basis.net.NetConfig.ENV_ONLINE.equals(apiEnv)) {
            curEnvName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apiEnv)) {
            curEnvName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apiEnv)) {
            curEnvName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return curEnvName;
    }
}
