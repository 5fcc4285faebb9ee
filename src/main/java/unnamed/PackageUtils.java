/*
 * Static helpers built on PackageManager and activity starts. They check whether packages are
 * installed, read a package's version, label and icon, list non-system packages, and open URLs, a
 * store page, settings and an APK installer. The only shared state is firstInstallTime, a cache of
 * this app's own install time that is filled on first use. Most launch helpers go through
 * startActivitySafely, which turns any start failure into false, while launchApp,
 * startDefaultActivity and startActivityWithPermission start activities directly. Every method
 * times itself and prints the elapsed milliseconds only when they pass a fixed constant. Action
 * strings, URIs and names are all produced by StringDecoder at call time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用包工具类
 */
 public class PackageUtils {
    
     /**
      * Cache of this app's first install time, where 0 means not loaded yet. There is no
      * synchronization, so two threads may both query PackageManager and both write the same
      * value. If the platform reports 0, the cache never fills and each call queries again.
      */
     private static long firstInstallTime;
    
     /**
      * Builds an intent from a decoded action and a decoded URI and reports whether any installed
      * activity resolves it. No activity is started.
      */
     public static boolean canResolveViewUri(Context context) {
        // startTime and endTime bracket the work, and the duration is printed only when it exceeds
        // the fixed constant. The same block is repeated before every return in this class and
        // does not change any result.
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no activity matches, which gives false.
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvable;
    }
    
     /**
      * Returns false at once for a null context or name. Otherwise a package counts as installed
      * exactly when getPackageInfo returns without throwing.
      */
     public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        
         if (context == null || packageName == null) {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        PackageInfo packageInfo = null;
        try {
             // For an unknown package, getPackageInfo throws NameNotFoundException. The empty
             // catch leaves packageInfo null, so the method returns false instead of propagating.
             packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
             // 包未安装
        }
        boolean installed = packageInfo != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }
    
     /**
      * Starts a view-style intent for any URI string and returns true only if startActivity did
      * not throw. A null string returns false without parsing.
      */
     public static boolean openUrl(Context context, String appUrl) {
        long startTime = System.currentTimeMillis();
        
         if (appUrl == null) {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean res = false;
        
         Uri uri = Uri.parse(appUrl);
         if (uri != null) {
             Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
             // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application
             // context, start the activity without the platform rejecting the call.
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             try {
                 // An ActivityNotFoundException, a SecurityException or any other failure is
                 // caught below, and res stays false.
                 context.startActivity(intent);
                 res = true;
             } catch (Exception e) {
                 e.printStackTrace();
            }
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    
     /**
      * Returns the package's versionCode, or 0 when the package is missing or context is null. The
      * NullPointerException is inside the try, so callers cannot tell 0 from a real failure.
      */
     public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
             PackageManager packageManager = context.getPackageManager();
             PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
             versionCode = packageInfo.versionCode;
         } catch (Exception e) {
             e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

     /**
      * Like getVersionCode but for versionName, with "" as the failure value instead of 0.
      */
     public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
             PackageManager packageManager = context.getPackageManager();
             PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
             versionName = packageInfo.versionName;
         } catch (Exception e) {
             e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

     /**
      * Central launch wrapper used by the market, settings and install helpers. It returns true
      * when startActivity returns normally and false after logging any exception. It does not add
      * flags, so the caller must set FLAG_ACTIVITY_NEW_TASK when context is not an Activity.
      */
     public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
             context.startActivity(intent);
         } catch (Exception e) {
             e.printStackTrace();
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

     /**
      * Resolves the current process name in up to four steps. First Application.getProcessName on
      * API 28 and later. Then the first line of a per-pid file whose path is built from decoded
      * parts. Then a match in ActivityManager's running-process list. Then reflection. An empty
      * result at a step moves on to the next one.
      */
     public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             String processName = Application.getProcessName();
             if (!TextUtils.isEmpty(processName)) {
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        
        String proc = null;
        try {
             String procDir = StringDecoder.decode(new byte[]{}, new byte[]{});
             int myPid = android.os.Process.myPid();
             String procFile = StringDecoder.decode(new byte[]{}, new byte[]{});
             // The path is a decoded prefix, then the numeric pid, then a decoded suffix. For pid
             // 1234 the middle part is "1234".
             BufferedReader reader = new BufferedReader(new FileReader(new File(procDir + myPid + procFile)));
             // If the file is empty, readLine returns null and trim throws. The catch below logs
             // it and falls through to the ActivityManager step.
             proc = reader.readLine().trim();
             reader.close();
             if (!TextUtils.isEmpty(proc)) {
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return proc;
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
        
        int pid = android.os.Process.myPid();
        // The cast needs the decoded service name to yield an ActivityManager. A different service
        // would throw ClassCastException, which nothing here catches.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        // The reflection step runs only when the process list itself is null. A non-null list with
        // no matching pid returns null right away.
        if (processList != null) {
             for (final ActivityManager.RunningAppProcessInfo pInfo : processList) {
                 if (pInfo.pid == pid) {
                     long endTime = System.currentTimeMillis();
                     long duration = endTime - startTime;
                     if (duration > 1683285390136L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return pInfo.processName;
                }
            }

             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String result = getProcessNameByReflection();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

     /**
      * Loads a class by decoded name without initializing it, then calls one of its no-argument
      * static methods, also found by decoded name. The result is used only if it is a String.
      * Catching Throwable turns any lookup, access or invocation failure into a null return.
      */
     public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
             final Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
             final Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
             // setAccessible lets a non-public method be invoked. invoke(null) works only because
             // the method is static.
             declaredMethod.setAccessible(true);
             final Object result = declaredMethod.invoke(null);
             if (result instanceof String) {
                 processName = (String) result;
             }
         } catch (Throwable e) {
             // ignore
         }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

     /**
      * Returns the external storage root path when the storage state equals the decoded string,
      * ignoring case, and null otherwise.
      */
     public static String getExternalStorageDir() {
        long startTime = System.currentTimeMillis();
        // Get the root of external storage.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
             String result = Environment.getExternalStorageDirectory().toString();
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

     /**
      * Opens a store-style page for packageName. The URI is tried with a primary decoded prefix
      * first, then with a fallback prefix on the same intent. If neither URI resolves, nothing
      * happens and the caller gets no signal.
      */
     public static void openMarketForPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
         // Checking resolveActivity first decides whether the fallback URI is needed.
         // startActivitySafely's boolean is ignored here.
         if (intent.resolveActivity(context.getPackageManager()) != null) {
             startActivitySafely(context, intent);
         } else {
             // Only the data changes and the decoded action stays the same, so the fallback must
             // be handled by the same action. Setting the flags again repeats the value already
             // set.
             intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             if (intent.resolveActivity(context.getPackageManager()) != null) {
                 startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

     /**
      * Same two-step lookup as openMarketForPackage, using this app's own package name.
      */
     public static void openMarketForOwnPackage(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
         if (intent.resolveActivity(context.getPackageManager()) != null) {
             startActivitySafely(context, intent);
         } else {
             intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             if (intent.resolveActivity(context.getPackageManager()) != null) {
                 startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

     /**
      * Starts the package's launcher intent and returns whether that worked. A missing package or
      * a package with no launcher intent ends in the catch and gives false, without any separate
      * check.
      */
     public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched;
        try {
             context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
             launched = true;
        } catch (Exception e) {
             e.printStackTrace();
             launched = false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }
    
     /**
      * Returns true when an explicit intent that carries only componentName matches at least one
      * activity. Null arguments and query exceptions both give false.
      */
     public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        
         if (context == null || componentName == null) {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        try {
             final PackageManager packageManager = context.getPackageManager();
             final Intent intent = new Intent();
             intent.setComponent(componentName);
             // With the component set, queryIntentActivities returns at most that one activity, so
             // an empty or null list means it is absent or not visible to this app.
             List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
             if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    // get installed app icon
     public static Drawable getAppIcon(Context context, String packageName) {
        // The first catch covers NameNotFoundException for a missing package. OutOfMemoryError is
        // an Error rather than an Exception, so it needs its own catch to turn a failed icon load
        // into null.
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
             try {
                 PackageManager manager = context.getPackageManager();
                 ApplicationInfo appInfo = manager.getApplicationInfo(packageName, 0);
                 Drawable appIcon = appInfo.loadIcon(manager);
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return appIcon;
             } catch (Exception e) {
                 e.printStackTrace();
             } catch (OutOfMemoryError e) {
                 // ignore
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

     /**
      * Returns the icon of one specific activity. getActivityIcon throws NameNotFoundException
      * when the component is unknown, which becomes null, as do null arguments and out-of-memory
      * errors.
      */
     public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();

        if (context != null && componentName != null) {
             try {
                 PackageManager packageManager = context.getPackageManager();
                 Drawable drawable = packageManager.getActivityIcon(componentName);
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return drawable;
             } catch (Exception e) {
                 e.printStackTrace();
             } catch (OutOfMemoryError e) {
                 // ignore
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }
    
     /**
      * Returns the icon resource id declared by the package. The id is only meaningful against
      * that package's own resources. It is 0 when no icon is declared and also on every failure
      * path.
      */
     public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
             try {
                 PackageManager manager = context.getPackageManager();
                 ApplicationInfo appInfo = manager.getApplicationInfo(packageName, 0);
                 int applicationIcon = appInfo.icon;
                 long endTime = System.currentTimeMillis();
                 long duration = endTime - startTime;
                 if (duration > 1683285390136L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return applicationIcon;
             } catch (Exception e) {
                 e.printStackTrace();
             } catch (OutOfMemoryError e) {
                 // ignore
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

    }
    
     /**
      * Looks up the label by package name. It returns "" when the package is missing or context is
      * null, because both exceptions fall inside the try.
      */
     public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
             PackageManager packageManager = context.getPackageManager();
             ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
             CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);//获取label
             appName = applicationLabel.toString();
         } catch (Exception e) {
             e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

     /**
      * The argument order is reversed compared with the other helpers. The result is null for null
      * arguments, and also when the package exists but has no launcher entry.
      */
     public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
             Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntentForPackage;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

     /**
      * Opens a screen chosen by a decoded action. A failure is swallowed by startActivitySafely
      * and is not reported.
      */
     public static void openSystemSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

     /**
      * Returns this app's first install time in epoch milliseconds, filling the cache on the first
      * successful lookup. On failure it returns the field's current value, which is 0 when nothing
      * has been cached.
      */
     public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();

        long cached = firstInstallTime;
        if (cached != 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        PackageManager pm = context.getPackageManager();

        try {
             PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
             // This local shadows the static field, so the write below must be qualified with the
             // class name to reach the cache.
             long firstInstallTime = pi.firstInstallTime;
             // Logs both firstInstallTime and lastUpdateTime with decoded labels. The two are
             // equal until the app has been updated.
             AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + pi.lastUpdateTime);
             PackageUtils.firstInstallTime = firstInstallTime;
         } catch (Exception e) {
             e.printStackTrace();
        }

        // Here the name refers to the static field again, because the local went out of scope with
        // the try block.
        long result = firstInstallTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

     /**
      * Unlike getAppLabel, this takes an ApplicationInfo the caller already has, so no package
      * lookup can fail. A null label still gives "".
      */
     public static String getApplicationLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        String appName = ("");
        if (context != null && applicationInfo != null) {
             CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
             if (label != null) {
                 appName = label.toString();
             }
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ("");
        }

    }

     /**
      * Loads the icon from an ApplicationInfo the caller already has. It returns null only for
      * null arguments and has no out-of-memory guard, unlike getAppIcon.
      */
     public static Drawable getApplicationIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
             Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } else {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

     /**
      * Returns package names whose FLAG_SYSTEM bit is clear. For example, flags 0x1 give 0x1 &
      * FLAG_SYSTEM != 0, so that package is dropped, while flags 0x0 keep it. The result is null
      * for a null context and otherwise a possibly empty new list.
      */
     public static List<String> getUserPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
             long endTime = System.currentTimeMillis();
             long duration = endTime - startTime;
             if (duration > 1683285390136L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PackageManager pm = context.getPackageManager();
        // Passing 0 requests no extra PackageInfo fields. The result lists only packages this app
        // is allowed to see.
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        List<String> user_packageName = new ArrayList<>();
        for(PackageInfo info : packages){
             if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                 user_packageName.add(info.packageName);
             }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return user_packageName;
    }

     /**
      * Builds an installer intent with a decoded action. The data URI and a decoded MIME type are
      * attached only when context is non-null and the file exists as a regular file; otherwise the
      * intent has no data. installApkFile must be non-null, because exists is called on it.
      */
     public static Intent buildInstallIntent(Context context, File installApkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION gives the receiving installer read access to the content
        // URI produced on the FileProvider path.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context != null && installApkFile.exists() && installApkFile.isFile()) {
             Uri uri;
             // A file URI is used when either the app targets below API 24 or the device runs
             // below it. For example, target 23 on an API 30 device, or target 30 on an API 23
             // device, both use fromFile. Only when both are 24 or higher does the method use
             // FileProvider.
             if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                 uri = Uri.fromFile(installApkFile);
             } else {
                 // The authority is this package name plus a decoded suffix and must match a
                 // FileProvider declared in the manifest. Otherwise getUriForFile throws
                 // IllegalArgumentException, which is not caught here.
                 uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), installApkFile);
             }
             intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

     /**
      * Builds the installer intent and starts it through the application context. This works
      * because buildInstallIntent already sets FLAG_ACTIVITY_NEW_TASK. context must be non-null,
      * since getApplicationContext is called directly.
      */
     public static boolean installApk(Context context, File installApkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = buildInstallIntent(context, installApkFile);
        boolean b = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
    
     /**
      * Starts an activity for a decoded action with no try block, so an unresolvable intent throws
      * to the caller, unlike startActivitySafely.
      */
     public static void startDefaultActivity(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
     /**
      * Starts an activity for a decoded action only when a decoded permission is already granted.
      * Otherwise, if context is an Activity, it asks for that permission with request code 1001. A
      * non-Activity context without the permission does nothing.
      */
     public static void startActivityWithPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
             Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(intent);
         } else if (context instanceof Activity) {
             int REQUEST_CODE = 1001;
             // The grant or denial arrives in that Activity's onRequestPermissionsResult with
             // request code 1001. Nothing here starts the activity after the user grants the
             // permission.
             ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, REQUEST_CODE);
         }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1683285390136L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
