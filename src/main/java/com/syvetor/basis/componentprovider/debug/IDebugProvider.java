package com.syvetor.basis.componentprovider.debug;

import com.telmeno.core.debugtools.model.DebugModel;

/**
 * The host's own page of the debug panel.
 */
public interface IDebugProvider {
    DebugModel getDebugModel();
}
