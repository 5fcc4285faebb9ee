package com.syvetor.basis.componentprovider.syh;

/**
 * Holds the latest {@link PriceInfo} of the ad layer.
 */
public class PriceStore {
    /**
     * volatile, so readers on any thread see the latest stored object without locking.
     */
    private static volatile PriceInfo current;

    public static PriceInfo getCurrent() {
        return current;
    }
}
