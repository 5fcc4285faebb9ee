/*
 * Resolves the app's distribution channel as a numeric string and caches it in the static channel
 * field. Debug builds reread it from SpUtils on every call. Release builds return the cached value
 * if set, else ask ChannelReader, and as a last resort scan the APK's zip entries once for a
 * marker entry. Any source's result that is not an int is replaced by defaultChannel. A separate
 * int channel id is kept in default SharedPreferences through setChannelId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @描述: 渠道管理类
 */
public class ChannelManager {
    /**
     * Public cache, so a value written here directly skips the integer check in getChannel.
     */
    public static String channel;

    /**
     * Null means the APK has not been scanned yet; after a scan it holds the matched entry name or
     * "".
     */
    private static String apkChannelEntry;// 中间值：apk包内渠道号文件路径

    //保存渠道号的key
    private final static String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static int defaultChannel = ConfigConstants.ConfigDefaults.DEFAULT_CODE;// 默认渠道号

    /**
     * The cache is bypassed in debug builds, so the debug value can change between calls.
     */
    public static String getChannel(Context context) {
        if (DebugUtils.isDebug()) {
            channel = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            // A cached value returns before the integer check, since it was already validated when
            // stored.
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
            channel = ChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                // The APK scan runs at most once, because loadChannelFromApk always leaves
                // apkChannelEntry non-null.
                if (apkChannelEntry == null) {
                    loadChannelFromApk(context);
                }
                // Only the second piece of the split entry name is used. With fewer than two
                // pieces channel stays "", which then fails parsing and becomes the default.
                String[] channels = apkChannelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (channels.length >= 2) {
                    channel = channels[1];
                }
            }
        }

        // 渠道号不是整数时使用默认渠道号
        try {
            // Parsed only to validate. An empty string, non-digits or a value beyond int range
            // such as 3000000000 all throw and fall back to defaultChannel.
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = defaultChannel + "";
        }
        return channel;
    }

    /**
     * Walks every entry without stopping at a match, so the last entry with the prefix wins.
     */
    private static synchronized void loadChannelFromApk(Context context) {
        // 读取包内文件
        String sourceDir = context.getApplicationInfo().sourceDir;
        String startsWith = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // An entry containing the decoded marker aborts the walk through the catch below,
                // keeping any match found before it.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (entryName.startsWith(startsWith)) {
                    apkChannelEntry = entryName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after a failure, so getChannel can split without a null check and never
            // rescans.
            if (apkChannelEntry == null) {
                apkChannelEntry = "";
            }
        }
    }

    /**
     * 保存渠道号到缓存
     *
     * @param context 上下文
     * @param channelId 渠道号
     */
    private static void saveChannelId(Context context, int channelId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(prefKey, channelId);
        editor.apply();
    }

    /**
     * 获取缓存中保存的渠道
     * @param context 上下文
     * @return 渠道号
     */
    private static int getSavedChannelId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to defaultChannel when no id has been saved.
        return preferences.getInt(prefKey, defaultChannel);
    }

    /**
     * 设置渠道号
     *
     * @param context 上下文
     * @param channelId 渠道号 如果传递-1，则保存默认渠道号defaultChannel
     */
    public static void setChannelId(Context context, int channelId) {
        // -1 is a sentinel for storing defaultChannel; any other value is stored as given.
        if (channelId == -1) {
            saveChannelId(context, defaultChannel);
        } else {
            saveChannelId(context, channelId);
        }
    }
}
