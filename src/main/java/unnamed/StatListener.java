/*
 * Callback that receives one statistic as a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public interface StatListener {

    void onStat(JSONObject object);
}
