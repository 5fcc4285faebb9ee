package com.syvetor.bugly;

public final class BuglyConfig {
  public static final boolean DEBUG = false;
  public static final String APP_PACKAGE = "com.syvetor.bugly";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000100;
  public static final String FLAVOR = "unspecified";
}
