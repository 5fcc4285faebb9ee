// Stand-in for an internal class of the Baidu Mobile Ads SDK that SplashAdWrapper casts a reflected field to.
package com.baidu.mobads.sdk.internal;

public class dn {
}
