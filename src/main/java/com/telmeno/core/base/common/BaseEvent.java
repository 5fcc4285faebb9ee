package com.telmeno.core.base.common;

/** An EventBus event: what happened (its type) and the data that goes with it. */
public class BaseEvent<T> {

    protected int type;
    protected T data;

    /**
     * Leaves type 0 and data null; the other constructors set them.
     */
    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
