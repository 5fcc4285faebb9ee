// Stand-in for GDT's (Tencent ads SDK) ADSize: the size asked for a template ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
