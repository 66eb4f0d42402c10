package com.telnoren.project;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnoren.project";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aiqiyi";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.6";
}
