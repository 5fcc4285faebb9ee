/*
 * Event extending BaseEvent with type constants 1 to 3; each constructor forwards its type and
 * optional data to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class IntValueHolder extends BaseEvent {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public IntValueHolder() {
    }

    public IntValueHolder(int type) {
        super(type);
    }

    public IntValueHolder(int type, Object data) {
        super(type, data);
    }

}
