package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telmeno.core.R;

/** An on/off setting: the row keeps the state it shows and tells the setting of each change. */
public class DebugModelItemSwitchFac {

    public DebugModelItem createSwitchItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean checked);
        }

        private final ISettingSwitch setting;
        /**
         * Boxed so null means not yet bound; the first bind reads the default.
         */
        private Boolean checked;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        protected void onBind(View row, TextView title, TextView value) {
            // Later binds keep the state last set by the switch, not the setting's default.
            if (checked == null) {
                checked = setting.defaultValue();
            }
            title.setText(setting.showTitle());
            value.setVisibility(View.GONE);
            CompoundButton button = row.findViewById(R.id.debugtools_switch);
            button.setVisibility(View.VISIBLE);
            // Cleared before setChecked, or a rebind would report the state being shown as a
            // change.
            button.setOnCheckedChangeListener(null);
            button.setChecked(checked);
            // A disabled switch still shows its state but can't be toggled.
            button.setEnabled(setting.canClick());
            button.setOnCheckedChangeListener((view, isChecked) -> {
                // Stored before the setting hears of it, so a rebind from inside the callback
                // shows the new state.
                checked = isChecked;
                setting.onChangeValue(view.getContext(), isChecked);
            });
        }
    }
}
