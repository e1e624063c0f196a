/*
 * Build constants for the application id and build type, with debugging off.
 */
package app.settings;

public final class AppSettings {
  public static final String APPLICATION_ID = "com.example.appsettings";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
