package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Options of the push channel. No option is read by the code yet, so {@link #applyDefaults()} has nothing to set.
 */
public class PushOptions {
    /**
     * It is empty, so calling it any number of times changes nothing.
     */
    public void applyDefaults() {
    }
}
