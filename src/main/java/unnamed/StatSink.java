/*
 * Contract for components that accept named JSON statistics and can be told to flush them.
 */
package unnamed;

import org.json.JSONObject;

public interface StatSink {

    void report(String eventName, JSONObject object);

    void flush();
}
