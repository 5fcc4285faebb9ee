/*
 * Event on BaseEvent<Object> with type constants 0 to 2; both constructors forward to BaseEvent,
 * and none takes no arguments.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class TypedValueHolder extends BaseEvent<Object> {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public TypedValueHolder(int type) {
        super(type);
    }

    public TypedValueHolder(int type, Object data) {
        super(type, data);
    }

}
