/*
 * Handles only loaders of position type 5. It passes the loader's eCPM to the EcpmStatistics
 * singleton. When that delivers a BigDecimal, it logs the position id and the value and forwards
 * the value's string form to the caller's callback. A null loader, or a loader of any other type,
 * produces no callback, and the listener's priority is 6.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdStatsListenerB implements AdStatsListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public void loadPrice(AdLoader adLoader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1683285387868L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPositionFormat = adLoader.getPositionType();
        // Any type other than 5 falls through without a callback, so the caller hears nothing back
        // for it.
        if (adPositionFormat == AdConstants2.TYPE_FIVE) {
            // The position id is captured here, when the request is made, rather than when the
            // result arrives.
            final String adPositionId = adLoader.getPositionId();
            EcpmStatistics.getInstance().deliverDecimal(adLoader.getEcpm(), new EcpmStatistics.ResultCallback() {
                @Override
                public void onResult(BigDecimal biDecimal) {
                    reportEcpm(adPositionId, callback, biDecimal);
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the id and the value, then passes BigDecimal.toString() to the callback; a delivered
     * 1.50 is passed as "1.50" with its scale kept. The callback is dereferenced without a null
     * check.
     */
    private static void reportEcpm(String adPositionId, ResultCallback callback, BigDecimal biDecimal) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPositionId);
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + biDecimal.toString());

        // 回调
        callback.onResult(biDecimal.toString());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No reference to the listener is kept, so results reach callers only through the callback
     * given to loadPrice.
     */
    @Override
    public void setListener(ResultCallback listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387868L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 6, while AdStatsListenerC returns 7 and AdStatsListenerD returns 5.
        return AdConstants2.TYPE_SIX;
    }
}
