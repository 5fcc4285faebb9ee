/*
 * Resolves the Activity behind a Context through ActivityUtils. The call is timed in a finally
 * block that prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;

public final class ActivityHelper {
    public static Activity getActivity(Context context) {
        long millis = System.currentTimeMillis();
        try {
            return ActivityUtils.getActivityByContext(context);
        } finally {
            // This runs on both return and exception, and it neither alters the result nor catches
            // anything.
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
