/*
 * Stores one timestamp in private SharedPreferences and later tells whether it falls on the
 * current calendar day, letting a caller check whether something already happened today. Both
 * methods do nothing when AdCoreContext has no Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.Calendar;

public class DailyCheckStore {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LAST_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 保存当前时间戳 */
    public static void saveTimestamp() {
        Application context = AdCoreContext.getApplication();
        if (context != null) {
            // Wall-clock milliseconds, and each call overwrites the previous value.
            long current = Calendar.getInstance().getTimeInMillis();
            SharedPreferences prefs = AdCoreContext.getApplication().getSharedPreferences(
                    PREFS_NAME,
                    Context.MODE_PRIVATE
            );
            // apply makes the value readable in memory at once and writes it to disk
            // asynchronously.
            prefs.edit().putLong(KEY_LAST_TIME, current).apply();
        }
    }

    /** 判断保存时间与当前时间是否为同一天 */
    public static boolean isSavedToday() {
        Application context = AdCoreContext.getApplication();
        if (context != null) {
            SharedPreferences prefs = AdCoreContext.getApplication().getSharedPreferences(
                    PREFS_NAME,
                    Context.MODE_PRIVATE
            );
            long lastTime = prefs.getLong(KEY_LAST_TIME, 0);
            // Zero means nothing was saved, which reports false.
            if (lastTime != 0) {
                Calendar lastCal = Calendar.getInstance();
                lastCal.setTimeInMillis(lastTime);
                Calendar nowCal = Calendar.getInstance();
                // Year and day-of-year are compared in the default time zone, so 23:59 and 00:01
                // the next day count as different days.
                return (nowCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) && nowCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR));
            }
        }
        return false;
    }
}
