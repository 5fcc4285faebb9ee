/*
 * Requests a permission and, when it is granted, shows a DebugTools session with a device-identity
 * panel built by buildPanelModel. The session also holds a model whose callback opens the device
 * provider's debug page. buildPanelModel collects the channel and, from ComponentHub's device
 * provider, the device ID, OAID, CDID, token, share token and fields of the device activation
 * record, each as a copyable row. Most rows freeze their value when built, while the three rows
 * backed by the activation record compute it each time defaultValue is called. Unlike the other
 * launchers, denial here shows only a toast.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import java.util.List;

import unnamed.ChannelManager;

class DebugPanelLauncher {

    /**
     * Reached from DebugDialogLauncher's second model, so a second permission request runs before
     * this panel appears.
     */
    static void requestAndShowPanel(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> allowRationale(activity1, shouldRequest)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel debugModel = buildPanelModel(activity);
                // The session is obtained first and filled afterwards; show() is called last so
                // both models are in it when the panel opens.
                com.telmeno.core.debugtools.DebugToolsSession session = com.telmeno.core.debugtools.DebugTools.with(AppContextHolder.getContext());
                DebugModel debugModel2 = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    launchPage(activity);
                });
                session.addModel(debugModel)
                       .addModel(debugModel2)
                       .show();
            }
            private static void launchPage(Activity activity) {
                ComponentHub.ApiProvider.getInstance().getDeviceProvider().openDebugPage(activity);
            }

            // There is no permanent-denial tip here, unlike the other launchers; every denial ends
            // in a toast only.
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always continues the request from the rationale prompt.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    static DebugModel buildPanelModel(Activity activity) {
        //渠道
        DebugModelItem modelItemChan = createItem(ChannelManager.getChannel(
                activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The device ID row switches to a second title only when the live device ID equals the
        // cached one; getDeviceId must be non-null, since equals is called on it.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceId().equals(ComponentHub.ApiProvider.getInstance().getDeviceProvider().getCachedDeviceId())) {
            decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem role = createItem(ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceId(), decode);
        //adid
        DebugModelItem adid = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return "";
            }
        });

        MdidInfoBean mdidInfoBean = ComponentHub.ApiProvider.getInstance().getDeviceProvider().getMdidInfo();
        // Without MDID info both the OAID and CDID rows get a null value, not the empty string
        // DebugModelBuilder uses in the same case.
        DebugModelItem oaid = createItem(mdidInfoBean != null ? mdidInfoBean.getOaid() : null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = createItem(mdidInfoBean != null ? mdidInfoBean.getCdid() : null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String token = ComponentHub.ApiProvider.getInstance().getDeviceProvider().getToken(activity);
        // token
        DebugModelItem debugModelItem = createItem(token, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // did
        final DeviceActivateBean deviceActivateBean = ComponentHub.ApiProvider.getInstance().getDeviceProvider().getDeviceActivateBean();
        DebugModelItem didMdidInfo = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // String.valueOf turns the ID into text whatever its type.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.getDid());
            }
        });
        // modelName
        DebugModelItem modelName = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getModelName();
            }
        });

        // platformName
        DebugModelItem platformName = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getPlatformName();
            }
        });

        // 分享token
        DebugModelItem shareToken = createItem(ComponentHub.ApiProvider.getInstance().getDeviceProvider().getShareToken(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Rows are appended in this order, starting with the device ID row; the channel row,
        // created first, sits fifth.
        return DebugModel.newDebugModel(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(role)
                .appendItem(adid)
                .appendItem(oaid)
                .appendItem(cdid)
                .appendItem(modelItemChan)
                .appendItem(debugModelItem)
                .appendItem(didMdidInfo)
                .appendItem(modelName)
                .appendItem(platformName)
                .appendItem(shareToken);
    }

    /**
     * Works like DebugModelBuilder's helper: the captured value and title are returned unchanged,
     * so the row shows what was passed at build time, null included.
     */
    private static DebugModelItem createItem(final String defaultValue, final String showTitle) {
        DebugModelItem debugModelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }
        });
        return debugModelItem;
    }
}
