package unnamed;

/**
 * The ad loaders' log: {@link AppLog} with the exception and message forms they call.
 */
public class AdLogger extends AppLog {

    /**
     * Each overload forwards to AppLog. The exception form goes to logException, and logMessage
     * writes at debug level.
     */
    public static void logError(String tag, Exception e) {
        logException(tag, e);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logMessage(String tag, String message) {
        debug(tag, message);
    }
}
