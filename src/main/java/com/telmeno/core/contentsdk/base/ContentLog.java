/*
 * Gates Android logcat output behind one process-wide debug switch and adds the calling source
 * location to each tag. The untagged methods pass a decoded default tag to their tagged
 * counterparts. debugTagged, errorTagged and debugThrowableTagged return early while the switch is
 * off; otherwise they build the tag and then call Log. buildTag normalizes the tag, then asks
 * findCallerElement for the first frame outside this class, so the file and line shown belong to
 * the code that called the logger, however many internal hops came first. The toast helpers also
 * show the message on screen when debugging is on.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.toast.ToastHelper;

public final class ContentLog {

    /**
     * Shared by every gated method and checked on each call. As a static boolean it starts false,
     * so nothing reaches logcat and no toast shows until setDebugEnabled(true) runs.
     */
    private static boolean debugEnabled;

    private ContentLog() {
        // Throwing, rather than only hiding the constructor, keeps the class static-only even when
        // the constructor is reached by reflection.
        throw new RuntimeException(ContentLog.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void setDebugEnabled(boolean enabled) {
        long t1 = System.currentTimeMillis();
        debugEnabled = enabled;
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static boolean isDebugEnabled() {
        long t1 = System.currentTimeMillis();
        boolean x = debugEnabled;
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return x;
    }
    public static void debug(String message) {
        long t1 = System.currentTimeMillis();
        // buildTag still appends the caller location here, because findCallerElement skips this
        // extra wrapper frame along with every other ContentLog frame.
        debugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void debugTagged(String tagStr, String message) {
        long t1 = System.currentTimeMillis();
        // Returning before buildTag means a disabled logger never walks the stack and never looks
        // at the message.
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            long y = t2-t1;
            if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        Log.d(buildTag(tagStr), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void error(String message) {
        long t1 = System.currentTimeMillis();
        errorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void errorTagged(String tagStr, String message) {
        long t1 = System.currentTimeMillis();
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            long y = t2-t1;
            if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        Log.e(buildTag(tagStr), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void debugThrowable(Throwable throwable) {
        long t1 = System.currentTimeMillis();
        debugThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void debugThrowableTagged(String tagStr, Throwable throwable) {
        long t1 = System.currentTimeMillis();
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            long y = t2-t1;
            if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // TextUtils.isEmpty counts both a null and a zero-length message as empty. Such throwables
        // go to standard error as a full stack trace instead of to logcat, while throwables with a
        // message are logged by message only, without their stack trace.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tagStr), throwable.getMessage());
        }
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void info(String message) {
        long t1 = System.currentTimeMillis();
        infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void infoTagged(String tagStr, String message) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void warn(String message) {
        long t1 = System.currentTimeMillis();
        warnTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void warnTagged(String tagStr, String message) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void errorThrowable(Throwable throwable) {
        long t1 = System.currentTimeMillis();
        errorThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void errorThrowableTagged(String tagStr, Throwable throwable) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void toastAndErrorTagged(String tagStr, String message) {
        long t1 = System.currentTimeMillis();
        if (debugEnabled) {
            // The toast uses whatever context AdCoreContext.getContext() returns at this moment,
            // and it appears only while debugging is on.
            ToastHelper.show(AdCoreContext.getContext(), message);
        }
        // Called outside the if because errorTagged does its own debugEnabled check, so with
        // debugging off this method has no visible effect.
        errorTagged(tagStr, message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void toastAndError(String message) {
        long t1 = System.currentTimeMillis();
        if (debugEnabled) {
            ToastHelper.show(AdCoreContext.getContext(), message);
        }
        errorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private static String buildTag(String tag) {
        long t1 = System.currentTimeMillis();
        // A null or empty tag is replaced by the decoded default. A non-empty tag gets two decoded
        // pieces put in front unless it already starts with the decoded text tested here.
        if (tag != null && tag.length() != 0) {
            if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            }
        } else {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Doing the lookup here gives each tagged log call the same location suffix. If no frame
        // outside this class is found, the tag is returned without a location.
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    // Returns the first stack frame that follows this class's own frames, i.e. the logging caller.
    private static StackTraceElement findCallerElement() {
        long t1 = System.currentTimeMillis();
        // The array starts with the frames of the stack query itself, then this class's frames
        // (this method, buildTag, a tagged method and possibly an untagged wrapper), then the
        // caller. Because that run varies in length, the scan skips by class name and not by a
        // fixed count.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        final String CONTENT_LOG_CLASS = ContentLog.class.getName();
        boolean isNextElementTarget = false;
        for (StackTraceElement element : stackTrace) {
            final String className = element.getClassName();
            final boolean isClassContentLog = className.equals(CONTENT_LOG_CLASS);
            // Example: with frames Thread.getStackTrace, ContentLog.findCallerElement,
            // ContentLog.buildTag, ContentLog.debugTagged, ContentLog.debug, Foo.bar, the flag
            // turns true at findCallerElement and stays true through the ContentLog run. Foo.bar
            // is then returned.
            if (isNextElementTarget && !isClassContentLog) {
                long t2 = System.currentTimeMillis();
                long y = t2 - t1;
                if (y > 1683285391733L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return element;
            }
            // The flag only records whether the previous frame was ContentLog, so frames before
            // this class's run, such as the stack query, are never returned.
            isNextElementTarget = isClassContentLog;
        }
        long t2 = System.currentTimeMillis();
        long y = t2 - t1;
        if (y > 1683285391733L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no ContentLog frame is followed by a frame of another class. buildTag
        // then leaves the tag without a location.
        return null;
    }
}
