package com.telmeno.core.debugtools;

import android.content.Context;

/**
 * Entry of the debug panel: {@code DebugTools.with(context).addModel(model).show()} opens a page listing the items
 * of each model.
 */
public final class DebugTools {

    /**
     * Not meant to be made; start from with().
     */
    private DebugTools() {
    }

    /**
     * Each call gives a new, empty session.
     */
    public static DebugToolsSession with(Context context) {
        return new DebugToolsSession(context);
    }
}
