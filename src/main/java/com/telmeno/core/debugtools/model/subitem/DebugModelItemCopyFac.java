package com.telmeno.core.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A value to read; a tap puts it on the clipboard. */
public class DebugModelItemCopyFac {

    public DebugModelItem createItem(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }

        /** Reads the value again and shows it. */
        public interface UpdateListener {
            void update();
        }

        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        public UpdateListener getUpdateListener() {
            // Each call gives a new listener; any of them redraws this item's row, and before the
            // first bind it does nothing.
            return this::refresh;
        }

        @Override
        protected void onBind(View row, TextView title, TextView value) {
            String label = setting.showTitle();
            // Read once per bind; the tap copies these same strings, so a value changed since
            // shows and copies only after an update.
            String text = setting.defaultValue();
            title.setText(label);
            value.setText(text);
            row.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The title is only the clip's label; the text is what gets pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            });
        }
    }
}
