/*
 * Builds the filter used for statistics events: an UploadEventFilter with no successor, so only
 * its own rules decide, and any event they don't catch yields false.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.EventFilter;

public class EventFilterFactory {

    public EventFilter create() {
        long startMillis = System.currentTimeMillis();
        EventFilter filter = new UploadEventFilter(null);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
