package com.dordenia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dordenia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20716;
  public static final String VERSION_NAME = "2.7.16";
  // Fields from the variant
  public static final String Region = "Default";
  public static final String ApiHostname = "service.example";
  public static final String VerificationHostname = "service.example";
  public static final boolean DebugFlag = false;
  public static final boolean UatFlag = false;
  public static final String GoogleClientId = "YOUR_GOOGLE_CLIENT_ID";
}
