/*
 * Ad listener that also receives a single untyped result object.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

public interface AdObjectListener extends IAdListener {
    void onResult(Object result);
}
