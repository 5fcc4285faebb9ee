package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmeno.core.R;

/** A button that runs its action. */
public class DebugModelItemButtonFac {

    public DebugModelItem createItem(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        /**
         * Runs on each tap, with the context of the view that was tapped.
         */
        public abstract void onClick(Context context);
    }

    static class DebugModelItemButton extends DebugModelItem {
        private final MISettingButton setting;

        DebugModelItemButton(MISettingButton setting) {
            this.setting = setting;
        }

        @Override
        protected void onBind(View row, TextView title, TextView value) {
            // Button rows hide the shared layout's title and value and show only the button.
            title.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
            Button button = row.findViewById(R.id.debugtools_button);
            button.setVisibility(View.VISIBLE);
            button.setText(setting.title);
            // The view's context is the page that shows the row.
            button.setOnClickListener(v -> setting.onClick(v.getContext()));
        }
    }
}
