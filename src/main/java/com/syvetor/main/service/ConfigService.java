package com.syvetor.main.service;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.main.IConfigService;

/**
 * The remote configuration is the business module's: fetching it asks the main business service.
 */
public class ConfigService implements IConfigService {

    @Override
    public void fetch() {
        // Nothing comes back here; the main service does the fetch.
        ComponentHub.ApiProvider.getInstance().getMainService().getRemoteConfig(null);
    }
}
