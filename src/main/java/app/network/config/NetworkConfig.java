/*
 * Holds fixed build values for the network framework package: a release build with DEBUG off, its
 * package name, and a numeric version code.
 */
package app.network.config;

public final class NetworkConfig {
  public static final String APPLICATION_ID = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.huawei.hms.framework.network.frameworkcompat";
  public static final String PACKAGE_NAME = "com.huawei.hms.framework.network.frameworkcompat";
  public static final int VERSION_CODE = 50004300;
  public static final String VERSION_NAME = "";
}
