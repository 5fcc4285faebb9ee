/*
 * Wraps another EventFilter and forwards each shouldFilter call to it unchanged. A missing
 * delegate counts as "do not filter", so the event passes through.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.EventFilter;

import org.json.JSONObject;

class DelegatingEventFilter implements EventFilter {
    private final EventFilter delegate;

    DelegatingEventFilter(EventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String type, JSONObject param) {
        long startMillis = System.currentTimeMillis();
        // With a null delegate this is false and the event is kept; otherwise the delegate's
        // answer is returned as is.
        boolean filtered = delegate != null && delegate.shouldFilter(type, param);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filtered;
    }
}
