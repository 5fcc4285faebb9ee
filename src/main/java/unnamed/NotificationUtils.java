/*
 * Reports whether the app may post notifications and opens a system settings screen for them.
 * isNotificationEnabled chooses its check by API level: NotificationManagerCompat from N on, a
 * reflective AppOpsManager lookup from KitKat up to N, and plain true below KitKat.
 * openAppNotificationSettings builds an Intent whose form depends on matchesDeviceModel and the
 * API level. Every method wraps its work in the same elapsed-time check against slowThreshold.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Both reflection names are decoded once at class load and reused on every lookup; the named
     * method must take (int, int, String), and the named field supplies its first argument.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = NotificationManagerCompat.from(context).areNotificationsEnabled();
                long slowThreshold = 1683285387893L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > slowThreshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // getSystemService and the cast sit outside the try, so a failure here reaches the
            // caller instead of returning false.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            boolean success;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotification = appOpsClass.getDeclaredField(opModeFieldName);
                // Field.get ignores its argument for a static field; for an instance field it
                // throws, which lands in the catch and yields false.
                int value = (Integer) opPostNotification.get(Integer.class);
                // The boxed result is unboxed for the comparison, so a null return throws and
                // yields false; only MODE_ALLOWED counts as enabled, so MODE_IGNORED, for example,
                // gives false.
                success = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED) ? true : false;
            } catch (Exception e) {
                // Any failure in the lookup, field read or invoke, such as a missing method or
                // field, is treated as notifications disabled after the trace is printed.
                e.printStackTrace();
                boolean showNotification = false;
                long slowThreshold = 1683285387893L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > slowThreshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return showNotification;
            }
            long slowThreshold = 1683285387893L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > slowThreshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        } else {
            long slowThreshold = 1683285387893L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > slowThreshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public static void openAppNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // This flag is needed because the context may not be an Activity; Android rejects starting
        // an activity from another kind of context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The device-model match is checked before the API level, so on a matching device the
        // first branch wins even on O or later.
        if (matchesDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // Nothing catches a missing handler here, so the exception reaches the caller and the
        // timing print is skipped.
        context.startActivity(intent);
        long slowThreshold = 1683285387893L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean matchesDeviceModel() {
        long startTime = System.currentTimeMillis();
        String deviceModel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Calling equals on the decoded string keeps a null Build.MODEL from throwing, and the
        // match is exact and case-sensitive.
        boolean result = deviceModel.equals(Build.MODEL);
        long slowThreshold = 1683285387893L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
