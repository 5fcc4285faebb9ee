package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The outcome of a task: its value and the price (ecpm) it was loaded at, or the error it failed with.
 */
public class AdResult {
    /**
     * Holds the loaded value; getError says why a task failed.
     */
    private final Object value;
    private final String error;
    /**
     * 0 when the two-argument constructor was used.
     */
    private final double ecpm;

    /**
     * For results without a price: ecpm is then 0.
     */
    public AdResult(Object value, String error) {
        this(value, error, 0);
    }

    public AdResult(Object value, String error, double ecpm) {
        this.value = value;
        this.error = error;
        this.ecpm = ecpm;
    }

    public Object getValue() {
        return value;
    }

    public String getError() {
        return error;
    }

    public double getEcpm() {
        return ecpm;
    }
}
