package com.syvetor.main.service;

import com.syvetor.basis.componentprovider.main.IMatchService;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

/**
 * Matches this install to the channel it came from: the ad core's device activation, once the privacy policy is
 * agreed.
 */
public class MatchService implements IMatchService {

    @Override
    public void start() {
        // All the work is the ad core's; this class only makes it reachable as an IMatchService.
        DeviceActivateManager.getInstance().activate();
    }
}
