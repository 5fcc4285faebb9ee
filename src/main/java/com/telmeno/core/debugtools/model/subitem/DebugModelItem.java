package com.telmeno.core.debugtools.model.subitem;

import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * One row of a debug page (layout debugtools_item): a title, a value, and a switch or a button for the kinds that
 * need one.
 */
public abstract class DebugModelItem {

    /**
     * The last row bound; refresh() draws into this one.
     */
    private View row;

    public final void bindView(View row) {
        // Stored before onBind, so refresh() works from listeners set up in onBind.
        this.row = row;
        onBind(row, row.findViewById(R.id.debugtools_title), row.findViewById(R.id.debugtools_value));
    }

    /** Shows the item again in its row, once its value changed. */
    protected void refresh() {
        // Before the first bind there is no row; the value shows once the item is bound.
        if (row != null) {
            bindView(row);
        }
    }

    protected abstract void onBind(View row, TextView title, TextView value);
}
