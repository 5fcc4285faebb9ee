// Stand-in for GDT's (Tencent ads SDK) NativeADEventListener: the callbacks of a bound feed ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
