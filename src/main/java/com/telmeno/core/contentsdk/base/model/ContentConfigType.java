package com.telmeno.core.contentsdk.base.model;

/** The kind of page a content config describes. */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    /** The value of {@link ContentConfig#type} for this kind. */
    public String getType() {
        // The constant's name is the config value; renaming one breaks matching.
        return name();
    }
}
