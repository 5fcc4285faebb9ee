package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** A value to change: a tap asks for a new one; the setting takes it (or refuses it) and the row then shows it. */
public class DebugModelItemEditFac {

    public DebugModelItem createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    /**
     * Static, unlike createItem; both wrap the setting in the same kind of row.
     */
    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        public interface ISettingEdit {
            String showTitle();

            String editDialogTitleShow();

            String defaultValue();

            /** Takes the typed value; false refuses it. */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** An edit whose dialog is titled like its row and confirmed with the usual OK. */
        public interface ISettingEditAdapter extends ISettingEdit {
            @Override
            default String editDialogTitleShow() {
                return showTitle();
            }

            @Override
            default String rightButtonShow() {
                // Null makes the dialog fall back to the system OK text.
                return null;
            }
        }

        /** An edit whose texts are given up front. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String showTitle;
            private final String editDialogTitle;
            private final String rightButton;

            public JumpTestISettingEdit(String defaultValue, String showTitle, String editDialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.showTitle = showTitle;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }

        private final ISettingEdit setting;
        /**
         * Null until the first bind, then the default, then each value the setting accepted.
         */
        private String value;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        protected void onBind(View row, TextView title, TextView valueView) {
            // Only the first bind takes the default; later binds keep the last accepted value, so
            // refresh() does not bring the default back.
            if (value == null) {
                value = setting.defaultValue();
            }
            title.setText(setting.showTitle());
            valueView.setText(value);
            row.setOnClickListener(v -> edit(v.getContext()));
        }

        private void edit(Context context) {
            EditText input = new EditText(context);
            // The dialog opens holding the value the row shows.
            input.setText(value);
            String button = setting.rightButtonShow();
            new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(input)
                    .setPositiveButton(TextUtils.isEmpty(button) ? context.getText(android.R.string.ok) : button,
                            (dialog, which) -> save(context, input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        private void save(Context context, String typed) {
            // A refused value leaves row and value as they were.
            if (setting.onChangeValue(context, typed)) {
                value = typed;
                refresh();
            }
        }
    }
}
