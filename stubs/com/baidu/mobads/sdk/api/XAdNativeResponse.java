// Stand-in for the Baidu Mobile Ads SDK's XAdNativeResponse, the NativeResponse its feed loads hand out.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse() {
    }

    public void preloadVideoMaterial() {
    }
}
