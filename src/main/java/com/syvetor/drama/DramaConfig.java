package com.syvetor.drama;

public final class DramaConfig {
  public static final boolean DEBUG = false;
  public static final String APP_PACKAGE = "com.syvetor.drama";
  public static final String BUILD_TYPE = "release";
}
