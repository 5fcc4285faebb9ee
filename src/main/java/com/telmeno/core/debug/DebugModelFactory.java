/*
 * Builds the debug panel model for an activity. buildDebugModel gathers app info, device
 * identifiers, channel and activation data, the ad show count, network, Bluetooth, airplane-mode
 * and location state. It wraps each as a copyable DebugModelItem with a decoded title and appends
 * them all to one DebugModel. Most items hold a string fixed when the model is built, through
 * createCopyItem, while the user-info and activation items compute their value inside
 * defaultValue(). Every method and callback times itself and prints the elapsed milliseconds only
 * above a fixed threshold, which leaves its result unchanged.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.AppInfoUtils;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import unnamed.DeviceInfo;
import com.syvetor.basis.utils.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

class DebugModelFactory {

    /**
     * All items are created first and then appended in one chain, so the order of the appendItem
     * calls, not the order of creation, sets their sequence in the returned model. Every value
     * passed to createCopyItem is evaluated during this call, so it reflects state at that moment.
     */
    static DebugModel buildDebugModel(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The app info item is created first but appended sixth, after the build-time item.
        DebugModelItem model = createCopyItem(AppInfoUtils.getAppInfo(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String android_id;
        // The label for the unique-id item depends on whether DeviceInfo's unique id equals its
        // Android id. Both branches decode a label, and the id itself is fetched again for the
        // item below.
        if (DeviceInfo.getUniqueId(AdCoreContext.getContext()).equals(DeviceInfo.getAndroidId(AdCoreContext.getContext()))) {
            android_id = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            android_id = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem modelAndroidID = createCopyItem(DeviceInfo.getUniqueId(AdCoreContext.getContext()), android_id);
        // Unlike createCopyItem, this callback queries the user service each time defaultValue()
        // runs, so it can show login data that arrives after the model is built.
        DebugModelItem modelGEP = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                
                long startTime = System.currentTimeMillis();
                WxUserLoginResult userInfo = com.telmeno.core.base.services.ServiceManager.getService(IUserService.class).getWxUserInfo();
                // When there is no login result, a decoded placeholder is returned instead of the
                // address and city.
                if (userInfo == null) {
                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The elapsed time is measured around producing the result and printed only
                    // when it is above the fixed threshold; the returned string is the same either
                    // way. The same pattern repeats in every callback in this class.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387963L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
                String result = userInfo.getCurrentIp() + "\n" + userInfo.getCurrentCity();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387963L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public String showTitle() {
                
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387963L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        // OAID and CDID are read from AdCoreContext's device identifiers at build time, and the
        // identifiers object is fetched separately for each.
        DebugModelItem modelOAID = createCopyItem(AdCoreContext.getDeviceIdentifiers().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelCDID = createCopyItem(AdCoreContext.getDeviceIdentifiers().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The build-time item always carries an empty value; only its title is set.
        DebugModelItem modelBuildTime = createCopyItem("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelChannel = createCopyItem(AdCoreContext.getChannel(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bean is fetched once and declared final so the three callbacks below share the same
        // reference. They read its fields when defaultValue() runs and fall back to a decoded
        // placeholder if the bean was null at build time.
        final DeviceActivateBean deviceActivateBean = DeviceActivateManager.getInstance().getDeviceActivateBean();
        DebugModelItem modelNatureChannel = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                
                long startTime = System.currentTimeMillis();
                // isNatureChannel goes through String.valueOf, giving "true" or "false".
                String result = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.isNatureChannel);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387963L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public String showTitle() {
                
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387963L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        DebugModelItem modelAChannel = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                
                long startTime = System.currentTimeMillis();
                // The activation channel string is returned unchanged when the bean exists.
                String result = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.activityChannel;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387964L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public String showTitle() {
                
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387964L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        DebugModelItem modelWinningIdea = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                
                long startTime = System.currentTimeMillis();
                // winningIdea is likewise passed through unchanged from the shared bean.
                String result = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.winningIdea;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387964L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public String showTitle() {
                
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387964L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        // TimeUtils.now() is turned into its decimal string once, so the item shows the moment of
        // building, not a live clock.
        DebugModelItem modelTime = createCopyItem(String.valueOf(TimeUtils.now()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad show count for this activity comes from ISdkConfigService and is converted with
        // String.valueOf.
        DebugModelItem modelCount = createCopyItem(String.valueOf(ServiceManager.getService(ISdkConfigService.class).getAdShowTimes(activity)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In each of these three items, a boolean device check selects one of two decoded strings
        // as the value, and a third decoded string is the title.
        DebugModelItem modelNet = createCopyItem(NetworkUtils.isNetworkAvailable(AdCoreContext.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelBlue = createCopyItem(DeviceInfo.isBluetoothEnabled(AdCoreContext.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem modelAirPlane = createCopyItem(DeviceInfo.isAirplaneModeOn(AdCoreContext.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null result takes the placeholder branch. Otherwise only the first two elements are
        // used, joined by a decoded separator, so 22.5 and 114.0 become "22.5", the separator,
        // then "114.0".
        final double location[] = DeviceInfo.getLocation(AdCoreContext.getContext());
        String locationText;
        if (location != null) {
            locationText = location[0] + StringDecoder.decode(new byte[]{}, new byte[]{}) + location[1];
        } else {
            locationText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem modelLocation = createCopyItem(locationText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each appendItem call returns a DebugModel, so the chain yields d. Sixteen items are
        // appended, and the unique-id item leads the list.
        DebugModel d = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(modelAndroidID).appendItem(modelGEP).appendItem(modelOAID).appendItem(modelCDID)
                .appendItem(modelBuildTime).appendItem(model).appendItem(modelChannel).appendItem(modelNatureChannel)
                .appendItem(modelAChannel).appendItem(modelWinningIdea).appendItem(modelTime)
                .appendItem(modelCount).appendItem(modelNet).appendItem(modelBlue).appendItem(modelAirPlane)
                .appendItem(modelLocation);
        // This times the whole build, including every service and device query above.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387965L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Wraps a value and title the caller already computed. Both are final so the anonymous
     * callback can capture them, and its two methods just return them. Later changes in device
     * state are therefore never reflected in items made here.
     */
    private static DebugModelItem createCopyItem(final String value, final String title) {
        
        long startTime = System.currentTimeMillis();
        DebugModelItem item = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                
                long startTime = System.currentTimeMillis();
                // No lookup happens here; the captured value is returned as is, including null if
                // the caller passed null.
                String result = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387965L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }

            @Override
            public String showTitle() {
                
                long startTime = System.currentTimeMillis();
                // The title is likewise returned exactly as the caller passed it.
                String result = title;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387965L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        // This measures only the time to construct the item through DebugModelItemCopyFac, not the
        // time to compute the value, which the caller has already done.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387965L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return item;
    }
}
