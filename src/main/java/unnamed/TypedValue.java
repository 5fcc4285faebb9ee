/*
 * Mutable holder that pairs an int type tag with an optional payload of type T. The no-arg
 * constructor leaves type 0 and payload null, and the one-argument constructor passes a null
 * payload.
 */
package unnamed;

/**
 * 带类型的值
 */
public class TypedValue<T> {

    protected int type;

    protected T payload;

    public TypedValue() {
    }

    public TypedValue(int type) {
        this(type, null);
    }

    public TypedValue(int type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
