/*
 * Build constants describing a release build with debugging turned off.
 */
package app.config2;

public final class AppConfig {
  public static final String PACKAGE_NAME = "com.example.flutter_tba_info";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
