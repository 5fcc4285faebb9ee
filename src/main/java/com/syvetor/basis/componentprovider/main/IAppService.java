package com.syvetor.basis.componentprovider.main;

/**
 * The key must stay the same across runs, or lines marked earlier are no longer found.
 */
public interface IAppService {
    /**
     * The key this app's lines are marked with in files shared with other apps.
     */
    String getKey();
}
