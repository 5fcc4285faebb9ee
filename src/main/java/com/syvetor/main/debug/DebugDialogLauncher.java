/*
 * Asks for one runtime permission through PermissionUtils and, only once it is granted, opens a
 * DebugTools session holding two models. The first is the app and device info model from
 * DebugModelBuilder. The second has a callback that calls DebugPanelLauncher.requestAndShowPanel,
 * which makes its own permission request, so reaching that panel goes through the permission flow
 * twice. On denial a toast is shown, preceded by a settings tip when the permission was denied for
 * good.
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

public class DebugDialogLauncher {

    public static void requestDebugDialog(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> allowRationale(activity1, shouldRequest)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Both models are built inside onGranted, so they are made anew on each grant and
                // never when access is refused.
                DebugModel debugModel = DebugModelBuilder.buildDebugModel(activity);
                DebugModel debugModel2 = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    launchPage(activity);
                });
                com.telmeno.core.debugtools.DebugTools.with(AppContextHolder.getContext())
                       .addModel(debugModel)
                       .addModel(debugModel2)
                       .show();
            }
            private static void launchPage(Activity activity) {
                DebugPanelLauncher.requestAndShowPanel(activity);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Only a non-empty "denied forever" list triggers the tip; the toast below runs in
                // every denial case.
                if (!permissionsDeniedForever.isEmpty()) {
                    // 用户选择“不再询问”触发此回调
                    AppContextHolder.showPermissionTip(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always answers the rationale prompt by requesting again, so no explanation step halts the
     * flow.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
