/*
 * Compile-time build constants: server address, build type, version code, debug flag and channel
 * name.
 */
package com.syvetor.syhsdk;

public final class SdkBuildConfig {
  public static final String SERVER_ADDRESS = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2000103;
  public static final boolean IS_DEBUG = false;
  public static final String CHANNEL_NAME = "unspecified";

}
