package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** A choice among a few values: a tap lists them; the setting takes the one picked. */
public class DebugModelItemChangeFac {

    /**
     * The choice data type comes from the setting; the row never reads the data itself.
     */
    public <T> DebugModelItem createItem(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {

        public interface ISettingChange<T> {
            String showTitle();

            String changePageTitle();

            /** The current choice, as the row shows it. */
            String defaultChange();

            /** The choices. */
            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> expandItem);
        }

        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        protected void onBind(View row, TextView title, TextView value) {
            title.setText(setting.showTitle());
            value.setText(setting.defaultChange());
            row.setOnClickListener(v -> choose(v.getContext()));
        }

        private void choose(Context context) {
            // Read again on every tap, so the choices may change between taps.
            List<ExpandItem<T>> choices = setting.defaultValue();
            // Titles line up with choices by index, so which from the dialog picks the same entry;
            // an empty list gives a dialog with only a title.
            CharSequence[] titles = new CharSequence[choices.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = choices.get(i).showTitle();
            }
            new AlertDialog.Builder(context)
                    .setTitle(setting.changePageTitle())
                    .setItems(titles, (dialog, which) -> {
                        // The setting applies the pick first; refresh() then reads defaultChange()
                        // again to show it.
                        setting.onChangeValue(context, choices.get(which));
                        refresh();
                    })
                    .show();
        }
    }
}
