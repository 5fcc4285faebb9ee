/*
 * Turns a list of cached Stat records into one JSON payload and hands it to a StatListener. The
 * boot-relative timestamp captured at construction is passed to the JSON builder with every batch.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatchUploader {

    private final StatListener sender;
    /**
     * Read once from SystemClock.elapsedRealtime() (milliseconds since boot, including deep sleep)
     * and never updated between uploads.
     */
    private final long bootTimeMillis;

    StatBatchUploader(StatListener sender) {
        this.sender = sender;
        this.bootTimeMillis = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> statList) {
        long startMillis = System.currentTimeMillis();
        // A null or empty list returns without calling the sender, and so does a null build result
        // below, so onStat only ever receives a non-null JSON object.
        if (statList == null || statList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = StatUtils.buildUploadJson(statList, bootTimeMillis);
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1683285390059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.onStat(json);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1683285390059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
