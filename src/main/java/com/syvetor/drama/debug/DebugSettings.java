/*
 * Exposes one debug-menu switch whose on/off state is stored as the string form of a boolean
 * through SpUtils. The switch's initial position comes from isFlagEnabled, and both flipping it
 * and calling apply write through saveFlag, so both paths store the same form. createDebugModel
 * builds a new model holding just that switch on each call.
 */
package com.syvetor.drama.debug;

import android.content.Context;

import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.basis.componentprovider.debug.IDebugService;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

public class DebugSettings implements IDebugProvider, IDebugService {
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {
        DebugModelItem item = new DebugModelItemSwitchFac()
                .createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Rereads storage each time the item asks, so the switch shows the last
                        // saved state.
                        return isFlagEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean val) {
                        // Stores "true" or "false", then shows a toast about the change.
                        saveFlag(Boolean.toString(val));
                        ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        return DebugModel.newDebugModel(AppContextHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(item);
    }

    @Override
    public DebugModel getDebugModel() {
        // Delegates to createDebugModel, so each call returns a new model instance.
        return createDebugModel();
    }

    /**
     * A value saved in the debug menu sets the switch as the switch itself does: on unless it is 0.
     */
    @Override
    public void apply(int value, Context context, Runnable onApplied) {
        saveFlag(Boolean.toString(value != 0));
        if (onApplied != null) {
            onApplied.run();
        }
    }

    public static boolean isFlagEnabled() {
        // Boolean.parseBoolean returns true only for the text true in any letter case, so any
        // other stored or default value reads as off.
        return Boolean.parseBoolean(
                SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    private static void saveFlag(String flag) {
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }
}
