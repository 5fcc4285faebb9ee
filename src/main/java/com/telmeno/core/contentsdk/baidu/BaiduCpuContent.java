/*
 * Declares a content source that fetches data on request and exposes its CpuAdView.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface BaiduCpuContent {
    void requestData();

    CpuAdView getContentView();
}
