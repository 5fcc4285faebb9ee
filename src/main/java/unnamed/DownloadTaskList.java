package unnamed;

import com.telmeno.core.base.common.BaseEvent;

/**
 * Event carrying a DownloadTask, with each constructor passing its type and optional task straight
 * to BaseEvent.
 */
public class DownloadTaskList extends BaseEvent<DownloadTask> {
    public static final int TYPE_DEFAULT = 0;

    public DownloadTaskList() {
    }

    public DownloadTaskList(int type) {
        super(type);
    }

    public DownloadTaskList( int type,DownloadTask obj) {
        super(type,obj);
    }
}
