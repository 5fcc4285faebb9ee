/*
 * Reads device, network, package, screen and location facts through Android system services and
 * returns them to the rest of the program as plain values. Costly or permission-bound values
 * (IMEI, Android ID, MAC address, first install time, location, large-screen flag) are kept in
 * static fields after the first usable result, so later calls skip the system lookup. A null or
 * zero result is not kept, and the lookup repeats on the next call. The config service obtained
 * from ServiceManager decides whether IMEI and Android ID may be read at all. initUserAgent must
 * run, and its background task finish, before getSystemProperty and getWebUserAgent return
 * anything but null. Most methods time themselves with the wall clock and print the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * All members are static, and the caches are plain static fields with no locking. Concurrent first
 * calls may each run the same lookup and each write the field.
 */
public class DeviceInfo {
    /**
     * Evaluated once when the class loads, from the API level of the running platform.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Together with largeScreen this forms the one-time cache used by isLargeScreen. The flag says
     * whether largeScreen has already been filled.
     */
    private static boolean screenSizeCached;
    private static boolean largeScreen;
    /**
     * Null means either no lookup yet or a lookup that produced nothing. The empty string stored
     * on Android 10 and later counts as cached and stops further lookups.
     */
    private static String imei = null;
    /**
     * Filled by getAndroidId when a context is supplied. A null read leaves it unset, so the next
     * call reads the setting again.
     */
    private static String androidId;
    /**
     * Holds the first non-null MAC string from getMacAddress. An empty string also counts as
     * cached.
     */
    private static String macAddress = null;
    /**
     * Set only when initUserAgent actually schedules its background task, so that task is
     * scheduled at most once.
     */
    private static boolean userAgentRequested;
    /**
     * Written by the background task in initUserAgent and read by the plain getters. Both fields
     * stay null until that task has run.
     */
    private static String systemProperty;
    private static String webUserAgent;
    /**
     * Zero means unknown. getFirstInstallTime repeats the package lookup until it gets a positive
     * value.
     */
    private static long firstInstallTime;
    /**
     * Once a fix is found, holds a two-element array with longitude first. getLocation hands this
     * same array object to every later caller.
     */
    private static double[] location;

    /**
     * Masks the size bits out of screenLayout and counts large and anything above it (xlarge) as
     * large. Small, normal and undefined sizes give false.
     */
    private static boolean computeLargeScreen(Context context) {
        // Elapsed-time probe: the difference is printed only past the fixed threshold below. The
        // same pattern repeats in most methods of this class.
        long jStartTime = System.currentTimeMillis();
        boolean b = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Computes the answer on the first call and returns the stored flag afterwards. Later
     * configuration changes in the same process therefore do not change the result.
     */
    public static boolean isLargeScreen(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (screenSizeCached) {
            boolean b = largeScreen;
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        // The cached flag is raised here, so the context passed on this first call alone decides
        // every later answer.
        screenSizeCached = true;
        largeScreen = computeLargeScreen(context);
        boolean b = largeScreen;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Reports whether the active network is connected. A null anywhere along the chain (context,
     * manager, active network) gives false, and any exception is logged and gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (context != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        boolean b = mNetworkInfo.isConnected();
                        long methodTime = System.currentTimeMillis() - jStartTime;
                        if (methodTime > 1683285390137L) {
                            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return b;
                    }
                }
            }
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e6) {
            e6.printStackTrace();
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns the cached IMEI when one is stored. Otherwise it reads the device ID from
     * TelephonyManager, but only on releases before Android 10, outside pre-init mode, and with
     * the permission granted.
     */
    public static String getImei(Context context) {
        long jStartTime = System.currentTimeMillis();
        // A non-null cache is returned at once, including the empty string stored on Android 10
        // and later. Only a non-empty value is logged.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + imei);
            }
            String returnValue = imei;
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        // There is no null check here, so this path needs the service registered in ServiceManager
        // before the first call.
        IModuleSceneAdService iConfigAdService = ServiceManager.getService(IModuleSceneAdService.class);
        String device_id = null;
        // From Android 10 the result is fixed to an empty string. That string is cached and ends
        // all later lookups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            device_id = "";
            AppLog.warn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else if (iConfigAdService.isOnlyPreInit() || ActivityCompat.checkSelfPermission(context, StringDecoder.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            AppLog.warn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Android 8 and later use getImei, while older releases fall back to getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                device_id = tm.getImei();
            } else {
                device_id = tm.getDeviceId();
            }
            if (device_id == null) {
                imei = "";
                AppLog.warn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + device_id);
            }
        }
        // Overwrites the field with this call's result. When the telephony read gave null, this
        // sets the field back to null, so the next call reads again.
        imei = device_id;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return device_id;
    }

    /**
     * Returns the cached Android ID if one is stored. Otherwise, unless the config service
     * disables it, reads the secure setting through the content resolver.
     */
    public static String getAndroidId(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (androidId != null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        IModuleSceneAdService iConfigAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // While disabled, this returns an empty string and caches nothing. Clearing the flag later
        // lets the next call read the setting.
        if (iConfigAdService.isDisableAndroidId()) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String android_id = null;
        // With a null context nothing is read and null is returned. A null setting value also
        // leaves the cache unset.
        if (context != null) {
            android_id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            androidId = android_id;
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return android_id;
    }

    /**
     * Picks an identifier in a fixed order. First, in debug mode, a non-empty ID that
     * DeviceIdStore holds for the product ID. Then the cached Android ID, then an empty string if
     * Android ID is disabled, and last a fresh getAndroidId read.
     */
    public static String getUniqueId(Context context) {
        long jStartTime = System.currentTimeMillis();
        IModuleSceneAdService iConfigAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // DeviceIdStore is consulted only in debug mode. An empty stored ID falls through to the
        // Android ID path below.
        if (iConfigAdService != null && iConfigAdService.isDebug()) {
            String id = DeviceIdStore.getId(context, iConfigAdService.getPrdId());
            if (!TextUtils.isEmpty(id)) {
                long methodTime = System.currentTimeMillis() - jStartTime;
                if (methodTime > 1683285390137L) {
                    System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return id;
            }
        }
        // A cached Android ID is returned even if the disable flag was turned on after it was
        // stored, because this check comes first.
        if (androidId != null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        if (iConfigAdService.isDisableAndroidId()) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // Returns the fresh read as it is, which may be null when the setting is absent or the
        // context is null.
        String android_id = getAndroidId(context);
        if (!TextUtils.isEmpty(android_id)) {
            androidId = android_id;
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return android_id;
    }

    /**
     * Uses the same null and exception handling as isNetworkConnected. It is true only when the
     * active network is connected and of Wi-Fi type, so a connected mobile network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (context != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        boolean b = mNetworkInfo.isConnected() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                        long methodTime = System.currentTimeMillis() - jStartTime;
                        if (methodTime > 1683285390137L) {
                            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return b;
                    }
                }
            }
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e6) {
            e6.printStackTrace();
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Starts from a decoded default string and replaces it with the SIM operator code when a
     * context is given. Any failure, such as a null manager, is swallowed and the default is
     * returned.
     */
    public static String getSimOperator2(Context context) {
        long jStartTime = System.currentTimeMillis();
        String simOperator = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            }
        } catch (Throwable throwable) {
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * Prefers the SIM's ISO country code. When that is null or empty, or the read fails (for
     * example with a null context), it falls back to the default locale's country in lower case.
     * Example: no SIM and locale en_US give "us". A locale without a country gives an empty
     * string.
     */
    public static String getSimCountryCode(Context context) {
        long jStartTime = System.currentTimeMillis();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (tm != null) {
                country = tm.getSimCountryIso();
            }
        } catch (Throwable e6) {
        }
        if (country == null || country.equals("")) {
            country = java.util.Locale.getDefault().getCountry().toLowerCase();
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    /**
     * Combines the default locale's language with a country, both lower-cased, through a decoded
     * format pattern that takes two strings. The SIM country is used when present, otherwise the
     * locale's country. Example: locale de_AT with SIM country CH passes de and ch; with no SIM it
     * passes de and at.
     */
    public static String getLocaleTag(Context context) {
        long jStartTime = System.currentTimeMillis();
        java.util.Locale locale = java.util.Locale.getDefault();
        String simCountryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountryIso = tm.getSimCountryIso();
                // On this branch the variable changes meaning from raw SIM country to the finished
                // tag. The empty check below therefore only sees a tag or a missing country.
                if (simCountryIso != null && !simCountryIso.equals(""))
                    simCountryIso = String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountryIso.toLowerCase());
            }
        } catch (Throwable e6) {
        }
        if (simCountryIso == null || simCountryIso.equals("")) {
            simCountryIso = String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (simCountryIso == null) {
            simCountryIso = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return simCountryIso;
    }

    /**
     * Maps the active network to a decoded label: one for Wi-Fi, four branches for mobile by
     * subtype, and one for any other transport. Returns an empty string when there is no active
     * network, or when an exception occurs before a label is set.
     */
    public static String getNetworkType(Context context) {
        long jStartTime = System.currentTimeMillis();
        String netType = "";
        try {
            // A null context or a missing manager throws here. The empty catch absorbs it, leaving
            // the empty string as the result.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                long methodTime = System.currentTimeMillis() - jStartTime;
                if (methodTime > 1683285390137L) {
                    System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                // GPRS and EDGE share one label, and the thirteen subtypes in the next group share
                // another. LTE has its own label. Any other subtype, including values defined
                // after LTE such as NR, takes the default branch.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                        break;
                }
            } else
                netType = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } catch (Exception e) {
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Reads this package's own PackageInfo. On failure the empty default is returned. The manifest
     * value itself may also be null.
     */
    public static String getVersionName(Context context) {
        long jStartTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Uses the int versionCode field and returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        long jStartTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Pixel width of the default display, as DisplayMetrics reports it for this context. None of
     * the three screen methods checks for null, so a null context or window service throws to the
     * caller.
     */
    public static int getScreenWidth(Context context) {
        long jStartTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        long jStartTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Joins width and height with a decoded separator, width first. Example: 1080 by 2340 gives
     * 1080, then the separator, then 2340.
     */
    public static String getScreenResolution(Context context) {
        long jStartTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String resolution = width + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + height;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Asks AppOpsManager about a decoded operation for this app's uid and package name, and
     * returns true only for MODE_ALLOWED. Ignored, errored or default modes give false, and so
     * does any exception. Below KitKat, where AppOpsManager does not exist, it returns true.
     */
    public static boolean isOpAllowed(Context context) {
        long jStartTime = System.currentTimeMillis();
        boolean isOpAllowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager aom = (AppOpsManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                aom.checkOpNoThrow(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ai.uid,
                        ai.packageName);
                int status = aom.checkOpNoThrow(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ai.uid, ai
                        .packageName);
                isOpAllowed = status == AppOpsManager.MODE_ALLOWED;
                long methodTime = System.currentTimeMillis() - jStartTime;
                if (methodTime > 1683285390137L) {
                    System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return isOpAllowed;
            } catch (Exception e) {
                e.printStackTrace();
                long methodTime = System.currentTimeMillis() - jStartTime;
                if (methodTime > 1683285390137L) {
                    System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Returns the processor count the Java runtime reports to this VM. The value is read fresh on
     * each call.
     */
    public static int getCpuCount() {
        long jStartTime = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    /**
     * Reads the subscriber ID only when the decoded permission is granted, and otherwise returns a
     * decoded default string. On the granted path the result is whatever TelephonyManager gives,
     * which can be null.
     */
    public static String getSubscriberId2(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            final String subscriberId = tm.getSubscriberId();
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        final String imsi = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imsi;
    }

    /**
     * Chooses a source by API level. Below Android 6 it uses the Wi-Fi manager, on Android 6
     * exactly it uses the first output line of a shell command, and from Android 7 it uses the
     * network interface list. Example: API 23 runs getMacFromCommand, while API 24 or 30 runs
     * getMacFromInterfaces.
     */
    public static String getMacAddress(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (macAddress != null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        String macMD5 = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macMD5 = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macMD5 = getMacFromCommand();
        } else {
            macMD5 = getMacFromInterfaces();
        }
        // Only non-null results are cached. The interface path returns an empty string rather than
        // null on failure, and that empty string gets cached too.
        if (macMD5 != null) {
            macAddress = macMD5;
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return macMD5;
    }

    /**
     * Scans the interfaces for the one whose name matches a decoded string, ignoring case. It
     * renders that interface's hardware address through a decoded per-byte pattern. An unmatched
     * name, an enumeration error or a null address each end in an empty string.
     */
    private static String getMacFromInterfaces() {
        long jStartTime = System.currentTimeMillis();
        try {
            // Runs until the interface is found; an exhausted enumeration throws and ends in the catch
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); ; ) {
                NetworkInterface networkInterface = (NetworkInterface) en.nextElement();
                if (networkInterface == null) {
                    break;
                }
                if (networkInterface.getName().equalsIgnoreCase(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder res1 = new StringBuilder();
                        // Each byte is boxed and formatted on its own, so a six-byte address
                        // yields six formatted pieces in address order.
                        for (Byte b : macBytes) {
                            res1.append(String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), b));
                        }
                        // Drops the last character of the built string. If the per-byte pattern
                        // ends in a separator, this removes the one after the final byte.
                        if (!TextUtils.isEmpty(res1)) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        String returnValue = res1.toString();
                        long methodTime = System.currentTimeMillis() - jStartTime;
                        if (methodTime > 1683285390137L) {
                            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return returnValue;

                    }
                    long methodTime = System.currentTimeMillis() - jStartTime;
                    if (methodTime > 1683285390137L) {
                        System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * A null context gives an empty string, while a missing connection info gives null.
     * getMacAddress therefore caches the first result but not the second.
     */
    private static String getWifiMacAddress(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (context == null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The Wi-Fi service is fetched from the application context, because a WifiManager
        // obtained from an activity context can keep that activity alive.
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            // A failure in getConnectionInfo is logged and treated like a missing info object.
            info = mWifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String address = info.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            // Upper-cases with a fixed English locale, so the result does not depend on the
            // device's default casing rules.
            address = address.toUpperCase(java.util.Locale.ENGLISH);
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Runs a decoded command and keeps only its first output line, trimmed. Returns null when the
     * command prints nothing. Also returns null, with a logged trace, when starting the process or
     * reading from it fails.
     */
    private static String getMacFromCommand() {
        long jStartTime = System.currentTimeMillis();
        String mac = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            // The loop exits on the first non-null line, so any later output is never read.
            while (null != line) {
                line = input.readLine();
                if (null != line) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Schedules one background read of a decoded system property and of the WebView default user
     * agent. The getters below return null until that task completes.
     */
    public static void initUserAgent(final Context context) {
        long jStartTime = System.currentTimeMillis();
        if (userAgentRequested) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If either value is already present, nothing is scheduled and the request flag stays
        // false. A later call then checks again.
        if (webUserAgent == null && systemProperty == null) {
            ThreadUtils2.executeInBackground(new Runnable() {
                @Override
                public void run() {

                    long jStartTime = System.currentTimeMillis();
                    try {
                        // Both reads share one try block. If the property read throws, the user
                        // agent is not read either, and a failure leaves the fields null and is
                        // only logged.
                        systemProperty = System.getProperty(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                    long methodTime = System.currentTimeMillis() - jStartTime;
                    if (methodTime > 1683285390137L) {
                        System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set on the calling thread right after scheduling, before the task has run. A second
            // call therefore returns early even while both fields are still null.
            userAgentRequested = true;

            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No lookup happens here. The result depends on initUserAgent having been called and its task
     * having finished.
     */
    public static String getSystemProperty() {
        long jStartTime = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return systemProperty;
    }

    /**
     * Returns the WebView default user agent captured by the background task. It is null before
     * the task finishes, or if the read failed.
     */
    public static String getWebUserAgent() {
        long jStartTime = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return webUserAgent;
    }

    /**
     * Equivalent to applyLastCharParity(true): true when the channel's last character has an odd
     * code. It is false when the code is even or there is no channel.
     */
    public static boolean isLastCharParityOdd() {
        long jStartTime = System.currentTimeMillis();
        boolean oddParity = applyLastCharParity(true);
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return oddParity;
    }

    /**
     * Looks at the character code of the channel string's last character. An odd code returns
     * isOdd, and an even code returns its negation. Example: a channel ending in 7 (code 55) with
     * isOdd true gives true, while one ending in 8 (code 56) gives false; passing false flips
     * both. An empty or missing channel gives false whatever isOdd is.
     */
    public static boolean applyLastCharParity(boolean isOdd) {
        long jStartTime = System.currentTimeMillis();
        IModuleSceneAdService iConfigAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // Needs the config service to be registered. A null Application from it is treated like an
        // empty channel.
        Application application = iConfigAdService.getApplication();
        String channel = application == null ? "" : ChannelManager.getChannel(application);
        if (TextUtils.isEmpty(channel)) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char lastChar = channel.charAt(channel.length() - 1);
        boolean oddParity = (lastChar % 2 == 1) ? isOdd : !isOdd;
        AppLog.debug(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return oddParity;
    }

    /**
     * Returns the cached install time, in epoch milliseconds, once it is positive. Otherwise it
     * reads the time from this package's PackageInfo. A failed lookup stores and returns 0, which
     * the positive check treats as not cached.
     */
    public static long getFirstInstallTime(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390137L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long installTime = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            installTime = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390137L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Reads a decoded secure setting as an integer, defaulting to 0 when the setting is absent.
     * Any non-zero value counts as enabled.
     */
    public static boolean isInstallNonMarketEnabled(Context context) {
        long jStartTime = System.currentTimeMillis();
        boolean allowUnknown = (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0) != 0);
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390138L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return allowUnknown;
    }

    /**
     * Applies the same integer test to another decoded secure setting: absent or 0 gives false.
     */
    public static boolean isMockLocationEnabled(Context context) {
        long jStartTime = System.currentTimeMillis();
        boolean isMockEnable = (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0) != 0);
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390138L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return isMockEnable;
    }

    /**
     * Returns the cached longitude and latitude pair if present. Otherwise, when a location
     * permission and an enabled provider are available, it takes the most accurate last-known fix
     * among the enabled providers. No new fix is requested, so a device with no stored fix yields
     * null, and null results are not cached.
     */
    public static double[] getLocation(Context context) {
        long jStartTime = System.currentTimeMillis();
        if (location != null) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390138L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        // Returns null only when both decoded permissions are denied, so holding either one is
        // enough to continue. Below Android 6 this check is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(context, StringDecoder.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, StringDecoder.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390138L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // If location services are switched off, this returns null before any provider is queried.
        if (!isLocationEnabled(context)) {
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390138L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        android.location.Location bestLocation = null;
        // Only enabled providers are visited, and those with no stored fix are skipped.
        for (String provider : locationManager.getProviders(true)) {
            android.location.Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // A smaller accuracy value means a tighter radius in meters, so the lowest value wins.
            // Example: fixes at 12 m and 40 m keep the 12 m one. On a tie the earlier provider
            // stays, and a fix with no accuracy reports 0.0 and so wins.
            if (bestLocation == null || (location.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = location;
            }
        }
        double[] result = null;
        if (bestLocation != null) {
            // Longitude comes first at index 0 and latitude second, which is the reverse of the
            // usual latitude-first order.
            result = new double[]{
                    bestLocation.getLongitude(),
                    bestLocation.getLatitude()
            };

            // Here location refers to the static cache field, because the loop variable of the
            // same name is out of scope.
            location = result;
            long methodTime = System.currentTimeMillis() - jStartTime;
            if (methodTime > 1683285390138L) {
                System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390138L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True when either of two decoded providers is enabled. The non-short-circuit operator queries
     * both providers even when the first is already enabled. A null manager throws to the caller.
     */
    private static boolean isLocationEnabled(Context context) {
        long jStartTime = System.currentTimeMillis();
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        boolean flag = locationManager.isProviderEnabled(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                | locationManager.isProviderEnabled(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        long methodTime = System.currentTimeMillis() - jStartTime;
        if (methodTime > 1683285390138L) {
            System.out.println(methodTime + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns false rather than throwing when the device has no Bluetooth service or no adapter.
     * Otherwise it mirrors the adapter's enabled state.
     */
    public static boolean isBluetoothEnabled(Context context) {
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        android.bluetooth.BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Reads the global airplane-mode setting. An absent value defaults to 0 and counts as off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
