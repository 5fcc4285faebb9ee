package com.syvetor.basis.componentprovider.main;

/**
 * Told how the VIP gift flow ended.
 */
public interface IGiftFlowService {
    void onFlowFinished(boolean openDialog, boolean giftSuccess);

    void onFlowDismissed();
}
