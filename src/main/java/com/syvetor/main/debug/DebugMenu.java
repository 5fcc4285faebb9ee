/*
 * Builds the in-app debug menu as one DebugModel holding seven items in a fixed order: three
 * buttons that act when clicked and four switches backed by SpUtils string preferences. Buttons do
 * their work in onClick and report through toasts, and the network-backed ones answer through
 * separate success and error callbacks. Switches read their starting state from a stored string in
 * defaultValue and write a new string in onChangeValue, so a choice persists across launches.
 * Every title, key and message is produced by StringDecoder.decode at the moment it is needed.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.VipGiftRequester;

public class DebugMenu {
    /**
     * New item objects are created on every call and nothing is kept in static state, so each call
     * returns an independent model.
     */
    public static DebugModel buildDebugModel() {
        // Button that shows a start toast, sends a plain request through VipGiftRequester, and on
        // success shows a toast and restarts the process.
        DebugModelItem clearConfig = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The success lambda ends with ProcessPhoenix.triggerRebirth, which kills and
                    // relaunches the app, so any code added after it would not run; the error
                    // lambda only shows a toast and leaves the app running.
                    VipGiftRequester.getInstance().requestPlain(s -> {
                                ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // 重启APP
                                ProcessPhoenix.triggerRebirth(context);
                            },
                            volleyError -> ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } catch (Exception e) {
                    // This catch only covers exceptions thrown while the request is being issued;
                    // failures that happen later arrive through the error callback instead.
                    e.printStackTrace();
                }
            }
        });

        // Button that clears the cache held by CacheManager for the application context, with a
        // toast before and after.
        DebugModelItem clearCacheBtn = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // If clear throws, the second toast is skipped and the exception is only
                    // printed, so the user sees the start message with no completion message.
                    CacheManager.getInstance(AppContextHolder.getContext()).clear();
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Switch whose stored value is the text form of a boolean.
        DebugModelItem switch1 = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                // Boolean.parseBoolean returns true only for the text "true" in any letter case;
                // every other string, including null, reads as off.
                return Boolean.parseBoolean(SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            @Override
            public void onChangeValue(Context context, boolean checked) {
                // Writing Boolean.toString keeps the stored text in the exact form parseBoolean in
                // defaultValue reads back, for example false becomes "false".
                SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(checked));
            }
        });

        // Button that fetches user info through the user service and toasts one field of the
        // response, or the error message on failure.
        DebugModelItem userInfoBtn = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                ComponentHub.ApiProvider.getInstance().getUserService().fetchUserInfo(response -> {
                    String toastMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both callbacks toast with the application context from AppContextHolder
                    // rather than the click context passed to onClick.
                    ToastUtils.showToast(AppContextHolder.getContext(), toastMsg);
                }, error -> ToastUtils.showToast(AppContextHolder.getContext(), error.getMessage()));
            }
        });


        // Switch whose on state means the stored string equals one specific decoded value, rather
        // than a parsed boolean.
        DebugModelItem switchDBEncryptFac = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                // TextUtils.equals accepts nulls: two nulls compare equal and a null against a
                // non-null compares unequal, so a missing value does not throw here.
                return TextUtils.equals(SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean checked) {
                // The preference is written immediately on each toggle, with no confirmation and
                // no toast.
                if (checked) {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        // Switch with the same compare-on-read and write-on-toggle pattern as the previous one.
        DebugModelItem switchLockEnableFac = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return TextUtils.equals(SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean checked) {
                if (checked) {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        // Same compare-on-read and write-on-toggle pattern, followed by three short toasts after
        // every toggle.
        DebugModelItem switchFishEnableFac = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return TextUtils.equals(SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onChangeValue(Context context, boolean checked) {
                if (checked) {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // These toasts use the top activity from ActivityUtils instead of the click
                // context; three consecutive LENGTH_SHORT toasts are queued and shown one after
                // another.
                ToastUtils.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ToastUtils.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ToastUtils.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        });


        // appendItem is chained, so each call returns the model and the seven items are added in
        // exactly this order under a decoded menu title.
        return DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(clearConfig)
                .appendItem(clearCacheBtn)
                .appendItem(switch1)
                .appendItem(userInfoBtn)
                .appendItem(switchDBEncryptFac)
                .appendItem(switchLockEnableFac)
                .appendItem(switchFishEnableFac);
    }
}
