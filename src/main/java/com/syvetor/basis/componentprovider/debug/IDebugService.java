package com.syvetor.basis.componentprovider.debug;

import android.content.Context;

/**
 * Applies a value saved in the debug menu. The callers pass null for the last two arguments.
 */
public interface IDebugService {
    /**
     * Implementations must accept null for context and onApplied, since that is what callers pass.
     */
    void apply(int value, Context context, Runnable onApplied);
}
