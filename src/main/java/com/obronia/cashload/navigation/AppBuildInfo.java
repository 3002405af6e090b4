/*
 * Holds fixed identity values for a release build; VERSION_CODE is what the update check in
 * AppService compares against the server's version code.
 */
package com.obronia.cashload.navigation;

public final class AppBuildInfo {
  public static final String APPLICATION_ID = "com.examplecorp.cashloan.zxcx";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1332;
  public static final String VERSION_NAME = "1.3.32";
  public static final String FLAVOR_TAG = "";
  public static final String RELEASE_CHANNEL = "1";
}
