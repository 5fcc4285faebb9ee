/*
 * Event that holds only an integer type code, passed to BaseEvent, and defines three type
 * constants.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class AdLoaderType extends BaseEvent {

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public AdLoaderType(int type) {
        super(type);
    }
}
