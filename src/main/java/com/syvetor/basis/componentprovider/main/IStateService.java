package com.syvetor.basis.componentprovider.main;

public interface IStateService {
    /**
     * Reloads the user's state after it changed.
     */
    void refresh();
}
