/*
 * Collects app, account, device and network facts into one DebugModel of copyable rows for the
 * debug panel. Each fact is read once when buildDebugModel runs and frozen into an item by
 * createItem, which pairs a value with a title from StringDecoder. Later changes to the source are
 * not shown until the model is rebuilt. Items are created in one order and appended in another, so
 * the panel's row order comes from the appendItem chain, not from the creation lines.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.ConfigUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ChannelManager;
import unnamed.ConfigConstants;
import unnamed.PackageUtils;

class DebugModelBuilder {

    static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem modelItemChan = createItem(ChannelManager.getChannel(
                AppContextHolder.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When NetUtils.getIp() returns null or empty, the row shows a fallback label instead;
        // otherwise getIp() is called a second time and that result is shown.
        DebugModelItem modelItemIpNet = createItem(TextUtils.isEmpty(NetUtils.getIp()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : NetUtils.getIp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default label is kept unless an account exists and its userId is non-null; a null
        // AccountInfo, for example, keeps the default.
        String userId = StringDecoder.decode(new byte[]{}, new byte[]{});
        final AccountInfo accountInfo = ComponentHub.ApiProvider.getInstance().getAccountProvider().getAccountInfo();
        if (accountInfo != null && accountInfo.userId != null) {
            userId = accountInfo.userId;
        }
        DebugModelItem modelItemUserId = createItem(userId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The MAC row gets a second title only when the device ID string equals the MAC string;
        // getDeviceId must not return null here, since equals is called on it.
        if (DeviceUtils.getDeviceId(AppContextHolder.getContext()).equals(NetUtils.getMac(AppContextHolder.getContext()))) {
            decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem modelItemMac = createItem(NetUtils.getMac(AppContextHolder.getContext()), decode);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        // ConfigUtils' value goes through String.valueOf, so whatever type it returns is shown as
        // text.
        DebugModelItem modelItemAppVCode = createItem(String.valueOf(ConfigUtils.getInstance().getValue()), title);
        Context context = AppContextHolder.getContext();
        DebugModelItem modelItemAppVCode1 = createItem(String.valueOf(PackageUtils.getVersionCode(context,
                context.getPackageName())), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelItemAppVCode2 = createItem(PackageUtils.getVersionName(context, context.getPackageName()),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        MdidInfoBean mdidInfoBean = ComponentHub.ApiProvider.getInstance().getDeviceProvider().getMdidInfo();
        // Falls back to an empty value when there is no MDID info or it carries no OAID.
        DebugModelItem modelItemOaid = createItem(mdidInfoBean != null && mdidInfoBean.getOaid() != null ? mdidInfoBean.getOaid() : "",
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelItemVideoId = createItem(ComponentHub.ApiProvider.getInstance().getAccountProvider().getAccountToken(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelItemApiIp = createItem(com.syvetor.basis.net.NetConfig.getBaseUrl(context), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelItemNetType = createItem(NetUtils.getNetworkInfo(context).toString(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Picks one of two StringDecoder labels according to DebugUtils.isDebug(), so this row
        // reflects whether a debug build is reported rather than a raw value.
        DebugModelItem modelRelease = createItem(DebugUtils.isDebug() ? StringDecoder.decode(new byte[]{27, 5, -43, -116, -72}, new byte[]{}) : StringDecoder.decode(new byte[]{30, 3, -43, -116, -72}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The append order here is the order the rows are handed to the model; for example, the
        // API base URL row comes first and the network-type row last.
        return DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(modelItemApiIp)
                .appendItem(modelRelease)
                .appendItem(modelItemChan)
                .appendItem(modelItemVideoId)
                .appendItem(modelItemAppVCode)
                .appendItem(modelItemAppVCode1)
                .appendItem(modelItemIpNet)
                .appendItem(modelItemUserId)
                .appendItem(modelItemMac)
                .appendItem(modelItemOaid)
                .appendItem(modelItemAppVCode2)
                .appendItem(modelItemNetType);
    }

    /**
     * Wraps the two strings in an ISettingCopy whose getters return the captured values unchanged,
     * so each item reports what was read at build time; DebugModelItemCopyFac turns that into the
     * row.
     */
    private static DebugModelItem createItem(final String defaultValue, final String showTitle) {
        DebugModelItem debugModelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
        return debugModelItem;
    }
}
