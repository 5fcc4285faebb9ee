package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The models of one debug page, in the order they were added; {@link #show()} opens the page.
 */
public class DebugToolsSession {

    private final Context context;
    /**
     * Kept in add order, which is the order the page shows them in.
     */
    private final List<DebugModel> models = new ArrayList<>();

    DebugToolsSession(Context context) {
        this.context = context;
    }

    public DebugToolsSession addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        // The page takes a copy, so the session can be changed and shown again as another page.
        DebugToolsActivity.start(context, models);
    }
}
