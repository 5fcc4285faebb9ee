// Stand-in for GDT's (Tencent ads SDK) AdData, the data bound to a template ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
