package com.syvetor.basis.componentprovider.push;

import android.content.Context;

/**
 * The push service of a build without push: it does nothing.
 */
public class EmptyPushService implements IPushService {
    @Override
    public void init(Context context) {
    }
}
