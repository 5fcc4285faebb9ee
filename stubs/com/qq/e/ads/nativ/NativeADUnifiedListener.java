// Stand-in for GDT's (Tencent ads SDK) NativeADUnifiedListener: the callbacks of a feed-ad load.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
