/*
 * Callback for position-config loading: either an error code with message, or the loaded config.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public interface AdPositionListener {
    void onError(int errorCode, String message);

    void onConfigLoaded(PositionConfigBean positionConfigBean);
}
