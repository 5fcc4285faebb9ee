/*
 * Resolves a numeric channel string and caches it in the static channel field. ChannelHelper is
 * asked first. If it returns nothing, the installed APK is scanned for an entry whose name starts
 * with a decoded prefix, and the second part of the split name is kept only if it parses as an
 * int. A non-empty result is served from cache; an empty one makes each call ask ChannelHelper
 * again, reusing the stored entry name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.channel.library.ChannelHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static String channelEntry;
    public static String channel;
    private static final String channelPrefix = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});

    public static String getChannel(Context context) {
        long mtdStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            long mtdEndTime = System.currentTimeMillis();
            if (mtdEndTime-mtdStartTime>1683285387888L){
                System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        // A value from ChannelHelper is returned without the numeric check applied to the
        // fallback.
        channel = ChannelHelper.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                findChannelEntry(context);
            }
            // channelEntry is non-null here because findChannelEntry stores an empty string when
            // nothing matches. The separator is a regular expression, and an empty name yields one
            // part, which leaves channel empty.
            String[] split = channelEntry.split(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }

            try {
                // Only the failure matters and the parsed number is discarded, so a part such as
                // "abc" or an empty string clears the channel.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }

        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387888L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    private static synchronized void findChannelEntry(Context context) {
        long mtdStartTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String entryName;
            while (entries.hasMoreElements()) {
                entryName = entries.nextElement().getName();
                // Later matches overwrite earlier ones, so the last matching entry in archive
                // order wins.
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The empty marker also covers an unreadable archive, so later calls do not rescan it.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long mtdEndTime = System.currentTimeMillis();
            if (mtdEndTime-mtdStartTime>1683285387888L){
                System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

    }
}
