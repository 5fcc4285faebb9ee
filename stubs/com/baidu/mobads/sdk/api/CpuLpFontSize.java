// Stand-in for the Baidu Mobile Ads SDK's CpuLpFontSize: font sizes of the content landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
