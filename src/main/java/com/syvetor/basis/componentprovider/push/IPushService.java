package com.syvetor.basis.componentprovider.push;

import android.content.Context;

public interface IPushService {
    void init(Context context);
}
