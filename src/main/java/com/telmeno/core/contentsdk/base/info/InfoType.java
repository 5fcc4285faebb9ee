package com.telmeno.core.contentsdk.base.info;

/** What an item of an info feed is. */
public enum InfoType {
    /**
     * Ad keeps its mixed-case name, so name() and valueOf must use it exactly.
     */
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
