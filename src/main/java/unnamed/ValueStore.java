/*
 * Keeps one string preference in a SharedPrefsHelper store opened on the AdCoreContext context;
 * setValue overwrites it and getValue returns what getString yields for the key.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class ValueStore {

    private final SharedPrefsHelper store;

    public ValueStore() {
        this.store = new SharedPrefsHelper(
                AdCoreContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public String getValue() {
        return store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setValue(String val) {
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
    }
}
