/*
 * Wraps a single boolean preference in a SharedPrefsHelper store that is opened on the
 * AdCoreContext context.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class FlagStore {

    private final SharedPrefsHelper store;

    public FlagStore() {
        this.store = new SharedPrefsHelper(
                AdCoreContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Yields true when nothing has been stored under the key yet.
     */
    public boolean getFlag() {
        return store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setFlag(boolean flag) {
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }
}
