package com.syvetor.basis.componentprovider.main;

import unnamed.LaunchListener;

/**
 * Base of the business services. It is reached from the main page once the app has launched, so a launch
 * listener is told at once.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {
    @Override
    public void addLaunchListener(LaunchListener listener) {
        // A null listener is ignored; any other one is told at once, on the caller's thread, and
        // not kept.
        if (listener != null) {
            listener.OnLaunchComplete();
        }
    }
}
