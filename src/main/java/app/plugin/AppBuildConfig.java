/*
 * Constant build metadata: application id, release build type, debug flag off.
 */
package app.plugin;

public final class AppBuildConfig {
  public static final String applicationId = "com.example.tobias";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
