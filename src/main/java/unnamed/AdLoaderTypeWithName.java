/*
 * Event that pairs an integer type code with a string payload, both handed to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class AdLoaderTypeWithName extends BaseEvent<String>{

    public static final int TYPE_ONE = 1;

    public AdLoaderTypeWithName(int type, String name){
        super(type, name);
    }
}
