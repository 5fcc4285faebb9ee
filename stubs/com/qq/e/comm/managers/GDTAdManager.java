// Stand-in for GDT's (Tencent ads SDK) GDTAdManager: the stand-in takes part in no bidding, so its buyer id is empty.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdManager {
    GDTAdManager() {
    }

    public String getBuyerId(Map<String, Object> options) {
        return "";
    }
}
