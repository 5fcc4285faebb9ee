/*
 * Handles loaders of position types 6 and 4. It sends the loader's eCPM to the EcpmStatistics
 * singleton and, once a BigDecimal comes back, logs the position id and the value. It then passes
 * the value's string form to the caller's callback. A null loader or any other type gets no
 * callback, and the listener reports priority 7.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdStatsListenerC implements AdStatsListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadPrice(AdLoader adLoader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1683285387869L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPositionFormat = adLoader.getPositionType();
        // Only types 6 and 4 are priced here. AdStatsListenerD accepts the same two types, so a
        // loader of either type can be handled by both listeners.
        if (adPositionFormat == AdConstants2.TYPE_SIX || adPositionFormat == 4) {
            EcpmStatistics.getInstance().deliverDecimal(adLoader.getEcpm(), new EcpmStatistics.ResultCallback() {
                @Override
                public void onResult(BigDecimal biDecimal) {
                    // The loader itself is captured rather than its id, so reportEcpm reads the
                    // position id when the result arrives.
                    reportEcpm(adLoader, callback, biDecimal);
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the id from the loader at result time, logs it with the value, and hands
     * BigDecimal.toString() to the callback; a value of 0.20 arrives as "0.20".
     */
    private static void reportEcpm(AdLoader adLoader, ResultCallback callback, BigDecimal biDecimal) {
        long startTime = System.currentTimeMillis();
        String adPositionId = adLoader.getPositionId();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPositionId);
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + biDecimal.toString());

        // 回调
        callback.onResult(biDecimal.toString());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is not stored, so results go only to the callback passed to loadPrice.
     */
    @Override
    public void setListener(ResultCallback listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 7, the highest of the three listener priorities shown.
        return AdConstants2.TYPE_SEVEN;
    }

}
