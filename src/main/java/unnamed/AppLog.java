/*
 * Static logging front end over android.util.Log. Every level method first asks shouldLog, which
 * requires both the global enabled flag and a per-tag check in LogController, then normalises the
 * tag with buildTag and drops null messages. info, debug and verbose split long text into pieces
 * of at most maxChunkLength characters, while error and warn send it whole. The error and info
 * overloads with a writeToFile flag also append a CRLF-terminated line to LogConfig.LOG_FILE
 * through FileHelper. enabled is the only mutable state and starts false, so nothing is emitted
 * until setEnabled(true).
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.FileHelper;

public class AppLog {
    // 单条日志分段输出的最大长度
    public static final int maxChunkLength = 4000;
    
    /**
     * Compared against in buildTag: a tag that already starts with this string is passed through
     * unchanged rather than prefixed a second time.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    /**
     * Global switch checked first by shouldLog; the false default keeps every level method, and
     * logException, silent until setEnabled(true) is called.
     */
    private static boolean enabled = false;
    
    /**
     * Takes effect for every later call of the level methods; FileLogWriter.write does not read
     * this flag, so file writers created here keep working while logging is off.
     */
    public static void setEnabled(boolean enable) {
        long oldTime = System.currentTimeMillis();
        enabled = enable;
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }

    public static boolean isEnabled() {
        
        long oldTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * The throwable must be non-null, since getMessage is called on it as soon as the tag passes
     * shouldLog.
     */
    public static void logException(String tag, Throwable throwable) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // A throwable without a message is printed with its stack trace to standard error instead
        // of through Log; otherwise only the message text reaches error, and the stack trace is
        // not logged at all. error repeats the shouldLog check on the same tag.
        String errorMsg = throwable.getMessage();
        if (errorMsg == null) {
            throwable.printStackTrace();
        } else {
            error(tag, errorMsg);
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Gate shared by every level method: it returns false at once when enabled is false and never
     * reaches LogController in that case.
     */
    private static boolean shouldLog(String tag) {
        long oldTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Runs with the raw caller tag, before buildTag adds any prefix, so per-tag switches in
        // LogController must be keyed by the unprefixed name.
        boolean value = !com.telmeno.core.base.log.LogController.getInstance().isDisabled(tag);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * Logs at error level and, when writeToFile is true, also appends the same text to the shared
     * log file; the file append happens only after Log.e and only for a non-null message.
     */
    public static void error(String tag, String message, boolean writeToFile) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The tag is normalised before the null check, so a null message returns here with nothing
        // written to Log or to the file.
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Unlike info, debug and verbose, error hands the whole message to Log.e in one call,
        // whatever its length.
        Log.e(tag, message);
        if (writeToFile) {
            // The file line is a constant string, the prefixed tag, a second constant string and
            // the message, ended with CRLF.
            FileHelper.appendText(com.telmeno.core.base.common.config.LogConfig.LOG_FILE,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + tag
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + message + "\r\n");
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }
    
    /**
     * Convenience overload that logs only through Log.e and never appends to the log file.
     */
    public static void error(String tag, String message) {
        long oldTime = System.currentTimeMillis();
        error(tag, message, false);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }
    
    /**
     * Same flow as the three-argument error, except that long messages are split into
     * maxChunkLength pieces before they reach Log.i.
     */
    public static void info(String tag, String message, boolean writeToFile) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Worked example: a 9500-character message logs characters 0 to 3999, then 4000 to 7999,
        // each in its own loop pass, and the remaining 1500 go out after the loop; a message of
        // exactly 4000 characters skips the loop.
        if (message.length() > maxChunkLength) {
            while (message.length() > maxChunkLength) {
                String shortPart = message.substring(0, maxChunkLength);
                Log.i(tag, shortPart);
                message = message.substring(maxChunkLength);
            }
        }
        // After any chunking, message holds the tail of at most maxChunkLength characters; this
        // call is the only output for short messages.
        Log.i(tag, message);
        if (writeToFile) {
            FileHelper.appendText(com.telmeno.core.base.common.config.LogConfig.LOG_FILE,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + tag
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + message + "\r\n");
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }

    /**
     * Console-only variant: delegates with writeToFile set to false.
     */
    public static void info(String tag, String message) {
        long oldTime = System.currentTimeMillis();
        info(tag, message, false);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }
    
    /**
     * Debug-level counterpart of info, with the same chunking into maxChunkLength pieces and no
     * file option.
     */
    public static void debug(String tag, String message) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (message.length() > maxChunkLength) {
            while (message.length() > maxChunkLength) {
                String shortPart = message.substring(0, maxChunkLength);
                Log.d(tag, shortPart);
                message = message.substring(maxChunkLength);
            }
        }
        Log.d(tag, message);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Passes the throwable to Log.d so its stack trace is printed with the message; the message is
     * not chunked, and a null message suppresses the output even when a throwable is given.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Log.d(tag, message, throwable);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
    }
    
    /**
     * Warning level with no chunking and no file option; the message goes to Log.w in one call.
     */
    public static void warn(String tag, String message) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Log.w(tag, message);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Verbose-level counterpart of debug, splitting long messages into maxChunkLength pieces in
     * the same way.
     */
    public static void verbose(String tag, String message) {
        long oldTime = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        tag = buildTag(tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (message.length() > maxChunkLength) {
            while (message.length() > maxChunkLength) {
                String shortPart = message.substring(0, maxChunkLength);
                Log.v(tag, shortPart);
                message = message.substring(maxChunkLength);
            }
        }
        Log.v(tag, message);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Three cases: an empty or null tag is replaced by a fixed constant tag, a tag already
     * starting with tagPrefix is returned as is, and any other tag gets a constant string
     * prepended.
     */
    private static String buildTag(String tag) {
        long oldTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String value = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }
        if (tag.startsWith(tagPrefix)) {
            long elapsed = System.currentTimeMillis() - oldTime;
            if (elapsed > 1683285390139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tag;
        }
        String value = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag;
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * FileLogWriter's constructor is package-private, so this factory is how callers outside the
     * package get a writer; it does no I/O itself.
     */
    public static FileLogWriter createFileWriter(String fileName) {
        long oldTime = System.currentTimeMillis();
        FileLogWriter value = new FileLogWriter(fileName);
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
