/*
 * Process-wide singleton that caches one AlarmScheduler per non-empty tag. Each scheduler's action
 * is the package name, a decoded separator and the tag, so every tag has its own receiver and its
 * alarms reach only that receiver. The hub keeps the application context, falling back to the
 * given one, and passes it to every scheduler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

public class AlarmSchedulerHub {
    private static final String KEY_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first getInstance call; the context given to that first call is the one kept,
     * and later contexts are ignored.
     */
    private static AlarmSchedulerHub instance;
    private Context appContext;
    private HashMap<String, AlarmScheduler> schedulers = new HashMap<>();

    public static AlarmSchedulerHub getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AlarmSchedulerHub(context);
        }
        AlarmSchedulerHub result = instance;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1683285387993L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AlarmSchedulerHub(Context context) {
        // The application context keeps schedulers and their receiver registrations from holding
        // on to a shorter-lived component.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
    }

    public AlarmScheduler getScheduler(String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty tag yields null, not a scheduler.
        if (TextUtils.isEmpty(tag)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1683285387993L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler result;
        // Locking the map makes get-or-create atomic, so concurrent callers with one tag get the
        // same scheduler and only one receiver registration.
        synchronized (schedulers) {
            try {
                result = schedulers.get(tag);
                if (result == null) {
                    result = new AlarmScheduler(appContext, appContext.getPackageName() + KEY_SEPARATOR + tag);
                    schedulers.put(tag, result);
                }
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1683285387993L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return result;
    }
}
