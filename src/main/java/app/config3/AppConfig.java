/*
 * Compile-time constants for a release build with debugging turned off.
 */
package app.config3;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.htp";
  public static final String BUILD_TYPE = "release";
}
