package com.telmeno.core.contentsdk.base.info;

/** Text size of the pages an info feed opens. */
public enum InfoTextSize {
    /**
     * Declared from smallest to largest.
     */
    SMALL,
    NORMAL,
    LARGE
}
