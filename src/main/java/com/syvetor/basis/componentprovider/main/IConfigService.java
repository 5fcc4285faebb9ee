package com.syvetor.basis.componentprovider.main;

public interface IConfigService {
    /**
     * Fetches the remote configuration.
     */
    void fetch();
}
