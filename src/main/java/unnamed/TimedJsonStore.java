/*
 * Saves one JSONObject as a string in a preferences store and reads it back. The instance
 * initializer opens the store from the context held by AdCoreContext, so that context must be set
 * before this class is constructed.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedJsonStore {
    private final SharedPrefsHelper prefs;

    {
        prefs = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject loadJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = null;
        String stored = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored value yields a new empty object, not null.
        if (TextUtils.isEmpty(stored)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(stored);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388008L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return json;

    }

    /**
     * Overwrites the whole stored string; a null json throws NullPointerException at toString.
     */
    public void saveJson(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388008L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }
}
