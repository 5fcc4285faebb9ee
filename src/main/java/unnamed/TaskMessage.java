package unnamed;

import com.telmeno.core.base.common.BaseEvent;

/**
 * Event carrying a type and an optional process string, both passed unchanged to the raw BaseEvent
 * constructors.
 */
public class TaskMessage extends BaseEvent {

    public static final int TYPE_DEFAULT = 0;

    public TaskMessage() {
    }

    public TaskMessage(int type) {
        super(type);
    }

    public TaskMessage( int type,String process) {
        super(type,process);
    }

}
