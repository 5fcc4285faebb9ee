/*
 * Requests one permission and, once it is granted, gathers the app's debug models into one
 * DebugTools session and shows it. The session holds an environment-only model, the settings,
 * app-info, create-route and menu models, the environment menu and DebugMenu's model. When the
 * debug provider supplies one, a floating-functions model is added too. Denial is handled as in
 * DebugDialogLauncher: a tip for permanent denial, then a toast in all cases.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugFullLauncher {

    public static void requestFullPanels(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> allowRationale(activity1, shouldRequest)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // All models are built only after the grant, each from the same activity, before
                // any is added to the session.
                DebugModel modelSettings = DebugModelBuilder.buildDebugModel(activity);
                DebugModel createRouteModel = new DebugCreateRoute().getDebugModel(activity);
                DebugModel menuPanelModel = new DebugMenuFactory().createDebugModel(activity);
                DebugModel settingsMenuPanelModel = new DebugSettingsFactory().createDebugModel(activity);
                DebugModel environmentMenuModel = DebugEnvironmentMenu.buildDebugModel(activity);
                // The first model is made on the spot with only DebugEnvironmentMenu's environment
                // item; the other models follow in the order they are added here.
                com.telmeno.core.debugtools.DebugToolsSession session = com.telmeno.core.debugtools.DebugTools.with(AppContextHolder.getContext())
                        .addModel(DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                     .appendItem(DebugEnvironmentMenu.buildEnvironmentItem(activity)))
                        .addModel(settingsMenuPanelModel)
                        .addModel(modelSettings)
                        .addModel(createRouteModel)
                        .addModel(menuPanelModel)
                        .addModel(environmentMenuModel)
                        .addModel(DebugMenu.buildDebugModel());

                // The debug provider may return null, so this model is optional and added only
                // when present; session.show() comes after it so it is included whenever it
                // exists.
                DebugModel modelFloatFuncs =  ComponentHub.ApiProvider.getInstance().getDebugProvider().getDebugModel();
                if (modelFloatFuncs != null) {
                    session.addModel(modelFloatFuncs);
                }
                session.show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A non-empty permanent-denial list adds the settings tip; the toast below follows
                // in every denial case.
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
     * Every rationale prompt is answered by asking again, so the request is never dropped at that
     * step.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
