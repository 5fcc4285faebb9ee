package com.telmeno.core.contentsdk.base;

/** The kind of ad a content page shows, as handed to its ad listener. */
public enum ContentAdType {
}
