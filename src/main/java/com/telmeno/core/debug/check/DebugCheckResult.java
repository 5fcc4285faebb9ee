package com.telmeno.core.debug.check;

/**
 * One finding of {@link DebugChecker}: its code ({@link DebugChecker#CODE_OK}, a failure code, or
 * {@link DebugChecker#CODE_INFO} for a value shown as it is), what was checked, and what was found.
 */
public class DebugCheckResult {

    public final int code;
    public final CharSequence title;
    /**
     * Null when the core has no params, a Boolean for source and permission checks, the exception
     * when the package lookup fails.
     */
    public final Object content;

    DebugCheckResult(int code, CharSequence title, Object content) {
        this.code = code;
        this.title = title;
        this.content = content;
    }
}
