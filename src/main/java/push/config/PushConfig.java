/*
 * Build constants for a debug build with logging on, version name 3.1.0, version code 3100 and an
 * empty suffix.
 */
package push.config;

public final class PushConfig {
  public static final boolean DEBUG = true;
  public static final String PACKAGE_NAME = "com.pushsdk";
  public static final String BUILD_TYPE = "debug";
  public static final String SUFFIX = "";
  public static final String VERSION_NAME = "3.1.0";
  public static final int VERSION_CODE = 3100;
  public static final boolean LOG_ENABLED = true;
}
