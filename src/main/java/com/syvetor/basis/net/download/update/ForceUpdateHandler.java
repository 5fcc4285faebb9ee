package com.syvetor.basis.net.download.update;

import unnamed.StringPair;

/**
 * The forced update's download: its notifications go to their own channel (id, name), which the app creates at start.
 */
public class ForceUpdateHandler {

    private static final StringPair CHANNEL = new StringPair("force_update", "Update");

    public static StringPair getInstance() {
        return CHANNEL;
    }
}
