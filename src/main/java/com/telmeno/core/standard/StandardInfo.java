package com.telmeno.core.standard;

import com.telmeno.core.base.net.CommonRequestParams;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

/** What the debug page shows of the SDK: the common params its requests carry. */
public final class StandardInfo {

    private StandardInfo() {
    }

    public static String getDebugInfo() {
        // Built fresh on every call, so it shows the params as they are now.
        return CommonRequestParams.build(ServiceManager.getService(IModuleSceneAdService.class).getApplication()).toString();
    }
}
