package unnamed;

import com.telmeno.core.base.common.BaseEvent;

/**
 * State of a page request of {@link ServerSyncManager#fetchPage}: 10 before the request, 12 on success, 11 on error.
 */
public class PageLoadEvent extends BaseEvent {

    /**
     * The type is passed through unchecked.
     */
    public PageLoadEvent(int type) {
        super(type);
    }
}
