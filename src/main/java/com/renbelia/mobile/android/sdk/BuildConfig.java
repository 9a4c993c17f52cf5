package com.renbelia.mobile.android.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.renbelia.mobile.android.sdk";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.renbelia.mobile.android.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.2.1";

  public static final String YOTI_BACKEND_URL = "https://api.backend.example";
  public static final int YOTI_BACKEND_PORT = 443;

  public static final String YOTI_APP_PACKAGE = "com.renbelia.mobile.android.live";
  public static final int YOTI_APP_MIN_VERSION = 1622;
}
