/*
 * Static helpers that read device, network, locale, package and screen facts from Android system
 * services, Settings.Secure and java.net interfaces. Most lookups catch errors and return a
 * fallback such as "", null, 0 or false rather than throwing. getDeviceId2, getScreenSize and
 * getPhoneNumber with a non-null context have no such guard. System service names and several
 * output formats come from decoded strings. The large-screen answer is memoized in two static
 * fields, and getMacAddress depends on getLocalInetAddress to choose the interface.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo2 {

    /**
     * KITKAT is API level 19.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * The first Context passed to isLargeScreen fixes the answer for the whole process; it is
     * never recomputed.
     */
    private static boolean screenLargeChecked = false;
    private static boolean largeScreen = false;

    private static boolean computeLargeScreen(Context context) {
        boolean ret = false;

        Configuration cfg = context.getResources().getConfiguration();
        // The mask keeps only the size class, so LARGE and XLARGE (the larger constant) both count
        // as large.
        int cur = cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (cur >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            ret = true;
        }
        return ret;
    }

    public static boolean isLargeScreen(Context context) {
        if (screenLargeChecked) {
            return largeScreen;
        } else {
            screenLargeChecked = true;
            largeScreen = computeLargeScreen(context);
            return largeScreen;
        }
    }

    /**
     * True only when an active network exists and reports connected. A null context or missing
     * service gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Has no null or error handling, so failures from the service lookup or getDeviceId reach the
     * caller.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tm.getDeviceId();
    }

    /**
     * Returns null for a null context.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Needs all three: an active network, connected, and of type TYPE_WIFI. Any exception yields
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()
                            && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifiConnected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifiConnected;
    }

    /**
     * The decoded default is returned for a null context, or when the service is missing and the
     * call throws.
     */
    public static String getSimOperator3(Context context) {
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context == null) {
                return res;
            }

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            res = tm.getSimOperator();
        } catch (Throwable e) {
        }
        return res;
    }

    /**
     * An empty or null SIM country, or any failure including a null context, falls back to the
     * default locale's country in lower case.
     */
    public static String getSimCountry(Context mContext) {
        String ret = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                ret = tm.getSimCountryIso();
            }
        } catch (Throwable t) {
        }
        if (ret == null || ret.equals("")) {
            Locale l = Locale.getDefault();
            ret = l.getCountry().toLowerCase();
        }
        return ret;
    }

    /**
     * Prefers the default locale's language paired with the SIM country. Without a SIM country it
     * pairs the language with the locale's country, both lower-cased through the same decoded
     * format.
     */
    public static String getLocaleString(Context mContext) {
        Locale l = Locale.getDefault();

        String strCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                strCountry = tm.getSimCountryIso();
                if (strCountry != null && !strCountry.equals("")) {
                    strCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), strCountry.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }

        if (strCountry == null || strCountry.equals("")) {
            strCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }

        if (strCountry == null) {
            strCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return strCountry;
    }

    /**
     * Returns "" when there is no active network or the lookup throws. Otherwise it returns one
     * decoded label for Wi-Fi, one for non-mobile types, and for mobile one of four labels chosen
     * by subtype.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    // The GPRS, CDMA, EDGE, 1xRTT and iDEN subtypes share one label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // The UMTS, EVDO, HSPA-family and eHRPD subtypes share one label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Any subtype not listed, such as one added to newer platforms, gets the
                    // default label.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return netType;
    }

    /**
     * "" on failure; a package without a version name yields null.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    /**
     * 0 on failure.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Pixel width and height of the default display, joined by a decoded separator.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * "" only for a null context; otherwise whatever getLine1Number returns, including null.
     */
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tm.getLine1Number();
        } else {
            return "";
        }
    }

    /**
     * Reads resource display metrics, unlike getScreenSize, which asks WindowManager.
     */
    public static int getScreenWidth(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Formats the hardware address of the interface owning getLocalInetAddress's result as
     * colon-separated upper-case hex. It returns null when any step throws, including a null
     * address or hardware address.
     */
    public static String getMacAddress() {
        String MAC;
        try {
            InetAddress ia = getLocalInetAddress();
            byte[] mac = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and "ff" rather
                // than "ffffffff".
                String s = Integer.toHexString(mac[i] & 0xFF);
                // int 0 plus a String concatenates, so "a" becomes "0a" and every byte prints as
                // two digits.
                sb.append(s.length() == 1 ? 0 + s : s); // 不够2位，前面加0
            }
            MAC = sb.toString().toUpperCase();// 取得MAC地址
        } catch (
                Exception e) {
            MAC = null;
        }
        return MAC;
    }

    /**
     * Returns the first address, over all interfaces, that is not loopback and whose host string
     * lacks a decoded substring. It returns null if none qualifies or the enumeration throws
     * SocketException.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            // 获取本地设备的所有网络接口
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface
                    .getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface
                        .nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A rejected address resets ip to null, so the outer loop's non-null check
                    // means a match was found.
                    if (!ip.isLoopbackAddress()
                            && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Write-once value: setExtraInfo stores only while it is empty, and getExtraInfo turns null
     * into "".
     */
    private static String extraInfo;

    public static String getExtraInfo(Context context) {
        return TextUtils.isEmpty(extraInfo)? "":extraInfo;
    }

    public static void setExtraInfo(String extra) {
        if (TextUtils.isEmpty(extraInfo)) {
            extraInfo = extra;
        }
    }

}
