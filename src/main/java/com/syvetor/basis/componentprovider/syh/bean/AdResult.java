package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The outcome of a task: its value, or the error it failed with.
 */
public class AdResult {
    private final Object value;
    private final String error;

    public AdResult(Object value, String error) {
        this.value = value;
        this.error = error;
    }

    public Object getValue() {
        return value;
    }

    public String getError() {
        return error;
    }
}
