package com.telmeno.core.contentsdk.base.model;

/** What a launch action hands to the content page. */
public class ContentParams {
    /**
     * Plain public fields with no checks. Any field left unset is null.
     */
    public String id;
    public String type;
    public String title;
    public String extra;
}
