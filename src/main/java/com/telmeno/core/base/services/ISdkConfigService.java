package com.telmeno.core.base.services;

import android.content.Context;

/** The SDK's remote config and the counters it keeps. */
public interface ISdkConfigService {

    /**
     * Both counters are read through a Context; getCity needs none.
     */
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);

    String getCity();
}
