package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

/**
 * What the ad service is started with: the push options and the Activity a push opens.
 */
public class PushParams {
    /**
     * Both fields are public and start null; nothing here checks that they are set.
     */
    public PushOptions options;
    public Class<? extends Activity> launchActivity;
}
