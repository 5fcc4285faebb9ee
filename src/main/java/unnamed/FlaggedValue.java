/*
 * Subclass of the raw TypedValue that adds two type constants, with each constructor passing
 * straight through to the parent.
 */
package unnamed;

public class FlaggedValue extends TypedValue {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;

    public FlaggedValue() {
    }

    public FlaggedValue(int type) {
        super(type);
    }

    public FlaggedValue(int type, Object payload) {
        super(type, payload);
    }
}
