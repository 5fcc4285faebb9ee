/*
 * Appends log lines to a file on external storage, but only in debug builds, and writes on a
 * background thread so callers never block on file I/O. log checks the debug flag and hands off to
 * writeAsync, which creates the executor on first use. writeLog then builds the file path from
 * decoded segments and the config directory names, deletes the file once it passes MAX_LOG_BYTES,
 * and appends one formatted line with a timestamp, level, tag and message.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    /**
     * 512 * 1024 * 1024 = 536870912 bytes (512 MiB), which still fits in int arithmetic before
     * widening to long.
     */
    public static final long MAX_LOG_BYTES = 512 * 1024 * 1024;
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single-thread executor keeps log lines in the order they were submitted.
     */
    private static ExecutorService writer;

    public static void log(String key, String value) {
        if (!DebugUtils.isDebug()) return;
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), key, value);
    }

    private static void writeAsync(String level, String tag, String message) {
        if (writer == null) writer = Executors.newSingleThreadExecutor();
        writer.execute(() -> writeLog(level, tag, message));
    }

    private static void writeLog(String level, String tag, String message) {
        File file = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.ROOT_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.SUB_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{}) + logFileName);
        // fileSize returns -1 for anything that is not a regular file, which never exceeds the
        // limit.
        if (file.exists() && fileSize(file) > MAX_LOG_BYTES) {
            FileUtils.delete(file);
        }
        String logLine = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp(), level, tag, message);
        // The true argument appends, so lines build up until the size check deletes the file.
        FileIOUtils.writeFileFromString(file, logLine, true);
    }

    private static long fileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static String timestamp() {
        long now = System.currentTimeMillis();
        // A value shorter than 13 digits is treated as seconds and scaled to milliseconds, while a
        // normal millisecond clock value already has 13 digits.
        if (String.valueOf(now).length() < 13) now *= 1000;
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(now));
    }
}
